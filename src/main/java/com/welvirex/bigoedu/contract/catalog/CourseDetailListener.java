/*
 * Both loads take the album id as a string; loadVideoUrl also needs the id of a video within that
 * album.
 */
package com.welvirex.bigoedu.contract.catalog;

/**
 * Catalog tab of the course detail (CourseCatalogFragment), implemented by CourseDetailPresenter3.
 */
public interface CourseDetailListener {
    void loadCatalog(String albumId);

    /**
     * The address arrives as a VideoUrlBean event for the detail screen's player.
     */
    void loadVideoUrl(String albumId, String videoId);
}
