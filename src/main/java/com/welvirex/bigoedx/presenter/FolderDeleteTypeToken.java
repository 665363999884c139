/*
 * Names the raw ApiResponse type for the delete request; FolderDeleteCallback reads nothing from
 * its data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class FolderDeleteTypeToken extends TypeToken<ApiResponse> {
    final FolderListPresenter presenter;

    FolderDeleteTypeToken(FolderListPresenter presenter) {
        this.presenter = presenter;
    }
}
