/*
 * Shows the stored answer key of one error-paper question. Each option is labelled and coloured
 * from its own is_right flag, not from any choice the user made. The type string picks the layout:
 * "1" is single choice, "2" is multiple choice, and "4" is a two-option question labelled A and B.
 */
package com.welvirex.bigoedx.presenter;

import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.TextPickerContract2;
import com.welvirex.bigoedx.entity.ErrorPaperInfo;
import com.welvirex.bigoedx.entity.OptionBean;
import com.welvirex.bigoedx.util.CommonUtils;

public class ErrorDetailPresenter implements TextPickerContract2.Presenter {

    private TextPickerContract2.View2 view;
    private ErrorPaperInfo errorPaper;

    public ErrorDetailPresenter(TextPickerContract2.View2 view, ErrorPaperInfo errorPaper) {
        this.view = view;
        this.view.attachPresenter(ErrorDetailPresenter.this);
        this.errorPaper = errorPaper;
    }

    @Override
    public void loadAnswer() {
        String type = errorPaper.getType();
        // Types "1", "4" and "2" share one branch that sets an empty answer text; any other type
        // clears the answer instead.
        switch (type) {
            case "1":
            case "4":
            // 单选
            case "2":
                // 多选
                view.setAnswer("");
                break;
            default:
                view.clearAnswer();
                break;
        }
    }

    @Override
    public void bindOption(int pos, TextView optionView) {
        switch (errorPaper.getType()) {
            case "1":
                optionView.setText(CommonUtils.toOptionLabel(pos));
                // An option whose is_right is "1" gets the chosen background and white text; the
                // others get the normal background and option colour. The options are cast to
                // OptionBean, so the list must hold OptionBean items up to index pos.
                if (((OptionBean) errorPaper.getOptions().get(pos)).getIs_right().equals("1")) {
                    optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else {
                    optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                }
                break;
            case "2":
                optionView.setText(CommonUtils.toOptionLabel(pos));
                // Multiple choice marks every right option with the checked icon, so several
                // options can be highlighted at once.
                if (((OptionBean) errorPaper.getOptions().get(pos)).getIs_right().equals("1")) {
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    optionView.setBackgroundResource(R.mipmap.icon_mul_check_right);
                } else {
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                    optionView.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                }
                break;
            case "4":
                // 单选
                if (pos==0) {
                    optionView.setText("A");
                } else {
                    optionView.setText("B");
                }
                if (((OptionBean) errorPaper.getOptions().get(pos)).getIs_right().equals("1")) {
                    optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else {
                    optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                }
                // Type "4" runs on into default, which only breaks.
                default:
                    break;
        }
    }
}
