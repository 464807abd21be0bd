/*
 * Gson fills these fields by JSON key; absent keys stay null or false.
 */
package com.fenvalin.movies.model.dashboard;

/**
 * A video as the server sends it, mapped by Gson.
 */
public class VideoResponse {
    public String id;
    public String title;
    public String storyLine;
    public boolean premium;
}
