/*
 * Renders the options of one wrong-answer question held in paperInfo. styleOption labels and
 * colors one option TextView per call according to the question type, and highlights each option
 * whose is_right is "1". showUserAnswer uses the same type id to choose between showing the answer
 * text and hiding the choice layout.
 */
package com.welvirex.bigoedu.presenter;

import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.ErrorDetailMvp.OptionPresenterApi;
import com.welvirex.bigoedu.contract.ErrorDetailMvp.ErrorDetailView;
import com.welvirex.bigoedu.entity.ErrorPaperInfoBean;
import com.welvirex.bigoedu.util.DensityUtils;

public class ErrorPaperOptionPresenter implements OptionPresenterApi {
    private ErrorDetailView view;
    private ErrorPaperInfoBean paperInfo;

    public ErrorPaperOptionPresenter(ErrorDetailView view, ErrorPaperInfoBean paperInfo){
        this.view = view;
        this.view.setPresenter(this);

        this.paperInfo = paperInfo;
    }

    @Override
    public void showUserAnswer() {
        // Types "1", "2" and "4" take the answer branch; any other id, such as "3", hides the
        // choice layout.
        String typeId = paperInfo.getTitle_type_id();

        if (typeId.equals("1") || typeId.equals("4") || typeId.equals("2")) {
            //显示答案文字
            view.showCorrectAnswer("");
        }
        else{
            //显示“未做答”
            view.hideChoiceLayout();
        }
    }

    @Override
    public void styleOption(int id, TextView txt) {
        // Only types "1", "2" and "4" are handled; any other type leaves the TextView's text and
        // style unchanged. id is the option's position in getOptions().
        switch (paperInfo.getTitle_type_id()){
            case "1":
                //设置字母
                txt.setText(DensityUtils.indexToLetter(id));

                // getOptions() must have an entry at this index. is_right is compared as a string,
                // so only exactly "1" is highlighted.
                if(paperInfo.getOptions().get(id).getIs_right().equals("1")){
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);//背景
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));//文字颜色
                }
                else {
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                }
                break;
            case "2":
                txt.setText(DensityUtils.indexToLetter(id));

                // Multi-choice uses checkbox icons instead of the single-choice backgrounds but
                // the same is_right test, so several options can be highlighted.
                if(paperInfo.getOptions().get(id).getIs_right().equals("1")){
                    //正确选项
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));//文字颜色
                    txt.setBackgroundResource(R.mipmap.icon_mul_check_right);//背景
                }
                else {
                    //其他选项
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                    txt.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                }
                break;
            case "4":
                // For the two-option type, index 0 is labeled A and every other index is labeled
                // B.
                if(id == 0){
                    txt.setText("A");
                }
                else{
                    txt.setText("B");
                }

                if(paperInfo.getOptions().get(id).getIs_right().equals("1")){
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);//背景
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));//文字颜色
                }
                else {
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                }

                break;
        }
    }
}
