/*
 * Lets adapters pass a tapped video's id and action upward.
 */
package com.fenvalin.movies.adapter.onclick;

/**
 * Row clicks of the video lists. callingFrom is a Constant.EnumKey name.
 */
public interface OnClickVideo {
    void callVideoOnClick(String id, String callingFrom);
}
