/*
 * Renders one quiz question's options and answer bar from the QuestionBean it is built with, keyed
 * by title type id. Types "1" and "4" compare a single user choice with collectIndex; type "2"
 * compares the chosen and collect answer lists. bindOption sets an option's letter, background and
 * text color for an index. Before the question is answered, options whose is_right is "1" are
 * highlighted. showAnswer fills the answer bar with the user's letters or clears it for other
 * types.
 */
package com.welvirex.bigoedx.presenter;

import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.TextPickerContract;
import com.welvirex.bigoedx.entity.OptionBean;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.CommonUtils;

// QuestionOptionPresenter -- 做题页面选项展示的控制器。将当前题目的用户选择/正确答案等状态转换为选项文本与不同高亮样式（含单选/多选/判断题），并用于答案条展示。
public class QuestionOptionPresenter implements TextPickerContract.Presenter {

    /**
     * Fixed at construction; both methods read its current state on each call.
     */
    private QuestionBean question;
    private TextPickerContract.View2 view;

    /**
     * The question is stored before attachPresenter, so any call the view makes during attachment
     * already sees it.
     */
    public QuestionOptionPresenter(TextPickerContract.View2 view, QuestionBean question) {
        this.view = view;
        this.question = question;

        this.view.attachPresenter(this);
    }

    /**
     * 更新底部答案条；判断题/单选显示用户选项字母，多选展示合并后的字母串，其余题型清空
     */
    @Override
    public void showAnswer() {
        // titleTypeId must be non-null, since equals is called on it. Types 4 and 1 share the
        // single-choice label from the user choice.
        String titleTypeId = question.getTitle_type_id();

        if(titleTypeId.equals("4") || titleTypeId.equals("1")) {
            String ans = CommonUtils.toOptionLabel(this.question.getUserChoice());
            this.view.setAnswer(ans);
        } else if(titleTypeId.equals("2")) {
            String ans = CommonUtils.encodeOptionLetters(this.question.getChoicedAnswerList());
            this.view.setAnswer(ans);
        } else {
            this.view.clearAnswer();
        }
    }

    /**
     * 依据题型渲染指定 TextView：展示选项文本并根据用户选择/正确性切换背景与字体色
     * 多选题需要同时考量正确答案与用户选中的集合
     */
    @Override
    public void bindOption(int index, TextView view) {
        // A String switch throws NullPointerException for a null type id. Types other than 1, 2
        // and 4 leave the TextView untouched.
        switch (this.question.getTitle_type_id()) {

            case "1":
                // 单选题选项使用字母表示
                view.setText(CommonUtils.toOptionLabel(index));

                if (!this.question.isHasChoiced()) {
                    // 未作答时，标准答案高亮，其余保持默认
                    if (((OptionBean) this.question.getOptions().get(index)).getIs_right().equals("1")) {
                        view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    } else {
                        view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                    }

                } else {
                    // 已作答：用户所选且不是 collectIndex 的选项
                    if(this.question.getUserChoice() == index && this.question.getCollectIndex() != index) {
                        // Only the chosen option that differs from collectIndex gets
                        // icon_paper_test_option_bg_right. When the choice equals collectIndex,
                        // that option falls to the next branch and gets bg_choice. For example,
                        // choice 2 with collectIndex 0 gives index 2 bg_right, index 0 bg_choice
                        // and index 1 normal.
                        view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));

                    } else {

                        // collectIndex 对应的选项
                        if(this.question.getCollectIndex() == index) {
                            view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                            view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                        } else {
                            view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                            view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                        }

                    }
                }

                break;

            // Multi-choice options use the check icons instead of the single-choice backgrounds.
            case "2":
                // 多选题选项同样使用字母表示
                view.setText(CommonUtils.toOptionLabel(index));

                if (!this.question.isHasChoiced()) {
                    // 多选题未作答时，所有正确答案统一高亮
                    if (((OptionBean) this.question.getOptions().get(index)).getIs_right().equals("1")) {
                        view.setBackgroundResource(R.mipmap.icon_mul_check_right);
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    } else {
                        view.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                    }

                } else {

                    // The first two branches set the same style, so any index in the collect list
                    // gets the right icon whether chosen or not; only a chosen index outside it
                    // gets the wrong icon. For example, collect [0, 2] and chosen [2, 3] give 0
                    // right, 1 normal, 2 right and 3 wrong. contains boxes index to Integer, so
                    // the lists must hold Integer values to match.
                    if (this.question.getCollectAnswerList().contains(index) && this.question.getChoicedAnswerList().contains(index)) {
                        // 正确答案且用户已选中，设置为正确样式
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                        view.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    } else if(this.question.getCollectAnswerList().contains(index) && !this.question.getChoicedAnswerList().contains(index)) {
                        // 正确答案但未被用户勾选
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                        view.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    } else if (!this.question.getCollectAnswerList().contains(index) && this.question.getChoicedAnswerList().contains(index)) {
                        // 错误答案但用户错选，需要标记为错误
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                        view.setBackgroundResource(R.mipmap.icon_mul_check_wrong);
                    } else {
                        // 其它情况恢复默认样式
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                        view.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                    }

                }

                break;

            // Index 0 is labeled A and every other index B, without toOptionLabel; styling then
            // follows the single-choice rules.
            case "4":
                // 判断题只包含 A/B 两个选项
                if(index == 0) {
                    view.setText("A");
                } else {
                    view.setText("B");
                }

                if (!this.question.isHasChoiced()) {
                    // 判断题未作答时，沿用单选逻辑
                    if (((OptionBean) this.question.getOptions().get(index)).getIs_right().equals("1")) {
                        view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    } else {
                        view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                    }

                } else {

                    // Same rule as type 1: the chosen option gets bg_right unless it is the
                    // collectIndex option, which gets bg_choice.
                    if(this.question.getUserChoice() == index && this.question.getCollectIndex() != index) {
                        view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                        view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));

                    } else {
                        // collectIndex 对应的选项
                        if(this.question.getCollectIndex() == index) {
                            view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                            view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                        } else {
                            view.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                            view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
