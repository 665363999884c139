/*
 * Presents a course detail screen. loadCatalog and loadVideoUrl call AlbumApi with a Gson type
 * token and a callback that holds this presenter. Those callbacks read the view field and call
 * resolveVideoAddress from within the same package.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.contract.coursedetail.CourseDetailListener;
import com.welvirex.bigoedu.contract.catalog.CourseDetailView;
import com.welvirex.bigoedu.util.AesDecryptor;

public class CourseDetailPresenter3 implements CourseDetailListener {
    CourseDetailView view;

    public CourseDetailPresenter3(CourseDetailView courseDetailView) {
        this.view = courseDetailView;
        courseDetailView.setPresenter(this);
    }

    // Returns an empty string when the address cannot be decrypted
    final String resolveVideoAddress(String videoAddress) {
        String decrypt = "";
        try {
            // Any exception thrown while decrypting is caught and the empty fallback is returned,
            // so callers always receive a String.
            return new AesDecryptor().decrypt(videoAddress);
        } catch (Exception e) {
            return decrypt;
        }
    }

    @Override
    public void loadCatalog(String albumId) {
        AlbumApi.getInstance().getAlbumCatalog(albumId, new CatalogTypeToken(this).getType(), new CatalogCallback(this));
    }

    @Override
    public void loadVideoUrl(String albumId, String videoId) {
        AlbumApi.getInstance().getVideoAddress(albumId, videoId, new VideoUrlTypeToken(this).getType(), new VideoUrlCallback2(this));
    }
}
