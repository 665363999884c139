/*
 * Builds the module list for CourseCatalogPresenter and always adds one extra module, id "0" and
 * named 更多, after the server items. A failure raises pendingCount and calls finishLoad.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ModuleBean;

import java.util.ArrayList;
import java.util.List;

class MoreModuleCallback implements ResultCallback {

    final CourseCatalogPresenter outer;

    MoreModuleCallback(CourseCatalogPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int code, String msg) {
        outer.pendingCount++;
        CourseCatalogPresenter.finishLoad(outer, outer.pendingCount);
    }

    @Override
    public void onSuccess(ApiResponse result) {
        if (result.data==null) {
            // The failure count is raised on empty data, and an empty list stands in for it.
            outer.failCount++;
            CourseCatalogPresenter.showState(outer, outer.failCount);
        }
        outer.modules = result.data == null ? new ArrayList<ModuleBean>() : (List<ModuleBean>) result.data;
        ModuleBean moreModule = new ModuleBean();
        moreModule.setId("0");
        moreModule.setName("更多");
        // The list must accept add; with null data, the new ArrayList ends up holding only the
        // extra module.
        outer.modules.add(moreModule);
        outer.addModules(outer.modules);
    }
}
