/*
 * Drives a two-pane category picker from a locally built three-level tree of AllPaperClassfyBean
 * items. start installs a click listener on the view, shows loading and fills both panes. The left
 * pane shows the top level, and the right pane shows the children of the preselected entry. The
 * category list and the selected index are shared between loadCategories and the inner click
 * listener. On each click the listener clears the old entry's select flag, sets the new one and
 * pushes both panes again.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.contract.CategoryContract.CategoryPresenter;
import com.welvirex.bigoedu.contract.CategoryContract.CategoryView;
import com.welvirex.bigoedu.entity.AllPaperClassfyBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryController implements CategoryPresenter {
    private CategoryView view;
    /**
     * -1 means nothing is selected yet. Otherwise it is the position in categories whose select
     * flag is true, so the click listener knows which flag to clear.
     */
    private int selectedIndex = -1;
    /**
     * Top-level list, null until loadCategories runs; the click listener does nothing while it is
     * null.
     */
    private List<AllPaperClassfyBean> categories;

    /**
     * Registers itself as the view's presenter, so the view holds this controller before start is
     * called.
     */
    public CategoryController(CategoryView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start(String classifyId) {
        // The listener reads categories and selectedIndex, which loadCategories sets below in the
        // same call.
        view.setItemClickListener(new CategoryItemClickListener());
        view.showLoading();
        loadCategories(classifyId);
    }

    /**
     * Builds the tree synchronously, so hideLoading runs within the same start call as
     * showLoading. Entry 2, the third top-level item, is marked selected and its children go to
     * the right pane. This needs at least three entries, and createCategories supplies five.
     */
    private void loadCategories(String classifyId) {
        categories = createCategories();
        if (categories != null) {
            selectedIndex = 2;
            categories.get(2).setSelect(true);
            view.setLeftItems(categories);
            view.setRightItems(categories.get(2).getChild());
        }
        view.hideLoading();
    }

    /**
     * Returns five top-level entries in display order. Each one gets its own list from a separate
     * createSubCategories call, so setting flags on one entry's children does not touch another's.
     */
    private List<AllPaperClassfyBean> createCategories() {
        List<AllPaperClassfyBean> pageList = new ArrayList<AllPaperClassfyBean>();
        AllPaperClassfyBean mAllPaperClassfyBean = new AllPaperClassfyBean();
        mAllPaperClassfyBean.setSelect(false);
        mAllPaperClassfyBean.setTitle("分类1");
        mAllPaperClassfyBean.setId("1");
        mAllPaperClassfyBean.setChild(createSubCategories());
        pageList.add(mAllPaperClassfyBean);
        AllPaperClassfyBean mAllPaperClassfyBean1 = new AllPaperClassfyBean();
        mAllPaperClassfyBean1.setSelect(false);
        mAllPaperClassfyBean1.setTitle("分类2");
        mAllPaperClassfyBean1.setId("2");
        mAllPaperClassfyBean1.setChild(createSubCategories());
        pageList.add(mAllPaperClassfyBean1);
        AllPaperClassfyBean mAllPaperClassfyBean2 = new AllPaperClassfyBean();
        mAllPaperClassfyBean2.setSelect(false);
        mAllPaperClassfyBean2.setTitle("分类3");
        mAllPaperClassfyBean2.setId("3");
        mAllPaperClassfyBean2.setChild(createSubCategories());
        pageList.add(mAllPaperClassfyBean2);
        AllPaperClassfyBean mAllPaperClassfyBean3 = new AllPaperClassfyBean();
        mAllPaperClassfyBean3.setSelect(false);
        mAllPaperClassfyBean3.setTitle("分类4");
        mAllPaperClassfyBean3.setId("1");
        mAllPaperClassfyBean3.setChild(createSubCategories());
        pageList.add(mAllPaperClassfyBean3);
        AllPaperClassfyBean mAllPaperClassfyBean4 = new AllPaperClassfyBean();
        mAllPaperClassfyBean4.setSelect(false);
        mAllPaperClassfyBean4.setTitle("分类5");
        mAllPaperClassfyBean4.setId("5");
        mAllPaperClassfyBean4.setChild(createSubCategories());
        pageList.add(mAllPaperClassfyBean4);

        return pageList;
    }

    /**
     * Second level: five entries, each with a new third-level list from its own
     * createThirdCategories call.
     */
    private List<AllPaperClassfyBean> createSubCategories() {
        List<AllPaperClassfyBean> pageList = new ArrayList<AllPaperClassfyBean>();
        AllPaperClassfyBean mAllPaperClassfyBean = new AllPaperClassfyBean();
        mAllPaperClassfyBean.setSelect(false);
        mAllPaperClassfyBean.setTitle("二级分类1");
        mAllPaperClassfyBean.setId("1");
        mAllPaperClassfyBean.setChild(createThirdCategories());
        pageList.add(mAllPaperClassfyBean);
        AllPaperClassfyBean mAllPaperClassfyBean1 = new AllPaperClassfyBean();
        mAllPaperClassfyBean1.setSelect(false);
        mAllPaperClassfyBean1.setTitle("二级分类2");
        mAllPaperClassfyBean1.setId("2");
        mAllPaperClassfyBean1.setChild(createThirdCategories());
        pageList.add(mAllPaperClassfyBean1);
        AllPaperClassfyBean mAllPaperClassfyBean2 = new AllPaperClassfyBean();
        mAllPaperClassfyBean2.setSelect(false);
        mAllPaperClassfyBean2.setTitle("二级分类3");
        mAllPaperClassfyBean2.setId("3");
        mAllPaperClassfyBean2.setChild(createThirdCategories());
        pageList.add(mAllPaperClassfyBean2);
        AllPaperClassfyBean mAllPaperClassfyBean3 = new AllPaperClassfyBean();
        mAllPaperClassfyBean3.setSelect(false);
        mAllPaperClassfyBean3.setTitle("二级分类4");
        mAllPaperClassfyBean3.setId("1");
        mAllPaperClassfyBean3.setChild(createThirdCategories());
        pageList.add(mAllPaperClassfyBean3);
        AllPaperClassfyBean mAllPaperClassfyBean4 = new AllPaperClassfyBean();
        mAllPaperClassfyBean4.setSelect(false);
        mAllPaperClassfyBean4.setTitle("二级分类5");
        mAllPaperClassfyBean4.setId("5");
        mAllPaperClassfyBean4.setChild(createThirdCategories());
        pageList.add(mAllPaperClassfyBean4);
        return pageList;
    }

    /**
     * Third level: five leaf entries with no child list set. Two of them carry much longer titles
     * than the rest, so the right pane receives entries of very different lengths.
     */
    private List<AllPaperClassfyBean> createThirdCategories() {
        List<AllPaperClassfyBean> pageList = new ArrayList<AllPaperClassfyBean>();
        AllPaperClassfyBean mAllPaperClassfyBean = new AllPaperClassfyBean();
        mAllPaperClassfyBean.setSelect(false);
        mAllPaperClassfyBean.setTitle("三级分类1");
        mAllPaperClassfyBean.setId("1");
        pageList.add(mAllPaperClassfyBean);
        AllPaperClassfyBean mAllPaperClassfyBean1 = new AllPaperClassfyBean();
        mAllPaperClassfyBean1.setSelect(false);
        mAllPaperClassfyBean1.setTitle("三级分类2");
        mAllPaperClassfyBean1.setId("2");
        pageList.add(mAllPaperClassfyBean1);
        AllPaperClassfyBean mAllPaperClassfyBean2 = new AllPaperClassfyBean();
        mAllPaperClassfyBean2.setSelect(false);
        mAllPaperClassfyBean2.setTitle("三级分类3，如果很长会怎么显示，这里需要测试一下，呵呵呵呵");
        mAllPaperClassfyBean2.setId("3");
        pageList.add(mAllPaperClassfyBean2);
        AllPaperClassfyBean mAllPaperClassfyBean3 = new AllPaperClassfyBean();
        mAllPaperClassfyBean3.setSelect(false);
        mAllPaperClassfyBean3.setTitle("三级分类4");
        mAllPaperClassfyBean3.setId("1");
        pageList.add(mAllPaperClassfyBean3);
        AllPaperClassfyBean mAllPaperClassfyBean4 = new AllPaperClassfyBean();
        mAllPaperClassfyBean4.setSelect(false);
        mAllPaperClassfyBean4.setTitle("三级分类5，如果很长会怎么显示，这里需要测试一下，呵呵呵呵");
        mAllPaperClassfyBean4.setId("5");
        pageList.add(mAllPaperClassfyBean4);
        return pageList;
    }

    /**
     * Handles left-pane clicks. position indexes straight into categories, so the left list must
     * keep the same order as categories.
     */
    class CategoryItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (categories != null) {
                // Clears the previous selection first so only one entry carries the select flag.
                // Clicking the entry that is already selected clears and then sets the same flag.
                if (selectedIndex != -1) {
                    categories.get(selectedIndex).setSelect(false);
                }
                categories.get(position).setSelect(true);
                // Both panes are sent again: the left with the updated flags, the right with the
                // clicked entry's children.
                CategoryController.this.view.setLeftItems(categories);
                CategoryController.this.view.setRightItems(categories.get(position).getChild());
                // Stored after the flags and panes are updated, so the next click clears this
                // entry.
                selectedIndex = position;
            }
        }
    }
}
