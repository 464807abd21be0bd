/*
 * Gson fills these by key; an absent key leaves a field null.
 */
package com.fenvalin.movies.model.video;

/**
 * A reel as the server sends it, mapped by Gson. videoUrl is an HLS stream.
 */
public class ReelsVideo {
    public String id;
    public String videoUrl;
}
