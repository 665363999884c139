/*
 * Lists exam papers that have errors and opens the tapped one by exam id. Logged-in users get the
 * list from ExamApi, filled in by ErrorPaperListCallback. Other users get it from PaperRepository,
 * filtered here. On both paths errorPapers holds the list that was shown, and the click listener
 * indexes it by position.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.contract.ErrorPaperListContract;
import com.welvirex.bigoedx.entity.ErrorPaperBean;

import java.util.ArrayList;
import java.util.List;

public class ErrorPaperListPresenter implements ErrorPaperListContract.Presenter {

    ErrorPaperListContract.View2 view;
    List<ErrorPaperBean> errorPapers;

    public ErrorPaperListPresenter(ErrorPaperListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(ErrorPaperListPresenter.this);
    }

    private void loadLocalErrorPapers() {
        view.showLoading();
        List<ErrorPaperBean> list=new ArrayList<>();
        errorPapers = PaperRepository.getInstance().getDistinctErrorPapers();

        int len = errorPapers.size();
        for (int i=0;i<len;i++) {
            // updateExamCount returns a count for each paper, and only papers with a count above
            // zero are kept. With counts 2, 0 and 1, the second paper is dropped and two remain.
            int userCount = PaperRepository.getInstance().updateExamCount(errorPapers.get(i));
            if (userCount>0) {
                list.add(errorPapers.get(i));
            }
        }
        // clicks index into the shown list
        errorPapers=list;

        view.showErrorPapers(list);
        view.hideLoading();
    }

    @Override
    public void loadData() {
        if (!UserSession.getInstance().isLoggedIn()) {
            loadLocalErrorPapers();
        } else {
            // The remote path shows loading here; ErrorPaperListCallback hides it on success or
            // failure.
            view.showLoading();
            ExamApi.getInstance().getErrorExamList(
                    new ErrorPaperListTypeToken(ErrorPaperListPresenter.this).getType(),
                    new ErrorPaperListCallback(ErrorPaperListPresenter.this));
        }
    }

    @Override
    public void bindListener() {
        view.setItemClickListener(new ErrorPaperItemClickListener());
    }

    class ErrorPaperItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Takes the exam id from errorPapers rather than from the adapter, so that list must
            // match the rows shown.
            String examId = errorPapers.get(position).getExam_id();
            ErrorPaperListPresenter.this.view.openErrorPaper(examId);
        }
    }
}
