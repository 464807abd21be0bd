/*
 * Action names that video rows send, compared as their name() strings.
 */
package com.fenvalin.movies.utils;

public class Constant {
    public enum EnumKey {
        SHARE, WISHLIST, DETAILS
    }
}
