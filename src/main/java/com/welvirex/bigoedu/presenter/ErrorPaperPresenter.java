/*
 * Lists the papers that have wrong answers. When the user is logged out the list comes from the
 * local ErrorDbManager; otherwise it comes from ExamApi. Either way errorPapers ends up holding
 * the list given to the view, so a click position maps to the paper shown there. Clicks open
 * papers only after attachClickListener has been called.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.errorpaper.ErrorPaperPresenterApi;
import com.welvirex.bigoedu.contract.errorpaper.ErrorPaperView;
import com.welvirex.bigoedu.entity.ErrorPaperBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ErrorPaperPresenter implements ErrorPaperPresenterApi {
    ErrorPaperView view;

    List<ErrorPaperBean> errorPapers;

    public ErrorPaperPresenter(ErrorPaperView view){
        this.view = view;

        this.view.setPresenter(this);
    }

    @Override
    public void loadPapers(){
        //校验登录状态
        if(!UserSession.getInstance().isLoggedIn()){
            //获取本地错题试卷

            loadLocalPapers();
        }
        else{
            //获取在线错题试卷

            //显示加载动画
            view.showLoading();

            Type type = new TypeToken<Result<List<ErrorPaperBean>>>(){}.getType();

            //加载在线数据
            ExamApi.getInstance().getErrorExamList(type, new ResultCallback<List<ErrorPaperBean>>() {
                // On failure only the spinner is hidden, and errorPapers keeps its previous value.
                @Override
                public void error(int errorCode, String message) {
                    //隐藏加载动画
                    view.hideLoading();
                }

                @Override
                public void success(Result<List<ErrorPaperBean>> result) {
                    //获取考试错题列表
                    errorPapers = result.data;

                    //显示到列表
                    view.showErrorPapers(errorPapers);

                    //隐藏加载动画
                    view.hideLoading();
                }
            });
        }
    }

    /**
     * Loads without a callback. Each distinct paper's count is refreshed through updateExamCount,
     * and only papers whose returned count is above 0 are kept; for example, counts 3, 0 and 1
     * keep the first and third papers.
     */
    private void loadLocalPapers() {
        //显示加载动画
        view.showLoading();

        List<ErrorPaperBean> bundles = new ArrayList<ErrorPaperBean>();

        //获取试卷列表
        errorPapers = ErrorDbManager.getInstance().getDistinctErrorPapers();

        // The size is taken once from the unfiltered list, and the loop reads errorPapers before
        // it is replaced below.
        int count = ErrorPaperPresenter.this.errorPapers.size();

        for(int i=0;i<count;i++){

            //更新错题数量
            int num = ErrorDbManager.getInstance().updateExamCount(errorPapers.get(i));

            //错题数量大于0则进行显示
            if(num > 0){
                bundles.add(errorPapers.get(i));
            }
        }

        //点击位置对应显示的列表
        errorPapers = bundles;

        //显示界面数据
        view.showErrorPapers(bundles);

        //隐藏加载动画
        view.hideLoading();
    }

    @Override
    public void attachClickListener() {
        view.setOnItemClickListener(new ErrorPaperItemClickListener());
    }

    class ErrorPaperItemClickListener implements AdapterView.OnItemClickListener{

        /**
         * i indexes errorPapers, which matches the displayed list under both load paths.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            //打开试卷
            ErrorPaperPresenter.this.view.openPaperDetail(errorPapers.get(i).getExam_id());
        }
    }

}
