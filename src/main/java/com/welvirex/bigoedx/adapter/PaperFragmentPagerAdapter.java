/*
 * Supplies one fragment per question across all sections, numbering questions globally in section
 * order. getItem maps a global position to a section and an index within it, then picks a fragment
 * class by title type id. Each fragment gets the shared mode and a 1-based question number. The
 * section count is captured once in the constructor, but question counts are read from the list on
 * every call.
 */
package com.welvirex.bigoedx.adapter;

import android.support.v4.app.Fragment;

import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.entity.QuestionSectionBean;
import com.welvirex.bigoedx.question.MultiChoiceFragment;
import com.welvirex.bigoedx.question.QuestionAnalysisFragment;
import com.welvirex.bigoedx.question.SingleChoiceFragment;
import com.welvirex.bigoedx.question.UnsupportedQuestionFragment;

import java.util.List;

public class PaperFragmentPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter
{
    private List<QuestionSectionBean> questionGroups;
    /**
     * Fixed at construction, so sections added to the list afterwards are not paged.
     */
    private int groupCount;
    /**
     * Passed unchanged to every fragment that is created.
     */
    private int mode;

    public PaperFragmentPagerAdapter(android.support.v4.app.FragmentManager fm, List<QuestionSectionBean> questionGroups,int mode)
    {
        super(fm);
        this.mode = mode;
        this.questionGroups = questionGroups;
        groupCount = questionGroups.size();
    }

    private Fragment createFragment(QuestionBean bean,int position) {
        Fragment fragment;
        // Types "1" and "4" use the single-choice fragment and "2" uses the multiple-choice one.
        // Type "6" opens the analysis fragment with "test_mode" and a null argument. Types "3",
        // "5" and unknown ids fall back to the unsupported fragment.
        switch (bean.getTitle_type_id())
        {
            case "1":
                fragment = SingleChoiceFragment.newInstance(bean, mode,position);
                break;
            case "2":
                fragment = MultiChoiceFragment.newInstance(bean, mode,position);
                break;
            case "3":
                fragment =  UnsupportedQuestionFragment.newInstance(bean,mode,position);
                break;
            case "4":
                fragment =  SingleChoiceFragment.newInstance(bean, mode,position);
                break;
            case "5":
                fragment =  UnsupportedQuestionFragment.newInstance(bean,mode,position);
                break;
            case "6":
                fragment =  QuestionAnalysisFragment.newInstance("test_mode",bean,null,mode,position);
                break;
            default:
                fragment =  UnsupportedQuestionFragment.newInstance(bean,mode,position);
        }
        return fragment;
    }

    //按全局序号找到所在分组，找不到时使用第一组
    private Fragment getQuestionFragment(int position)
    {
        int innerQuestionCount = 0;
        int index = 0;
        // sum starts at -1 so that, after adding a section's size, it holds the global index of
        // that section's last question.
        int sum = -1;
        for(index = 0;index < groupCount;++index)
        {
            sum += questionGroups.get(index).getQuestions().size();
            // Stops at the first section whose last global index reaches position. For example,
            // with sizes 3 and 2, position 4 stops at section 1 with sum 4.
            if(sum >= position)
                break;
        }
        if(index >= groupCount)
            index = 0;
        innerQuestionCount = questionGroups.get(index).getQuestions().size();

        if(position == sum)
        {
            // The position passed on is position + 1, so the fragments see 1-based numbers.
            return createFragment(questionGroups.get(index).getQuestions().get(innerQuestionCount-1),position+1);
        }
        else
        {
            // The offset back from the section's last question is sum - position. With sizes 3 and
            // 2, position 3 gives sum 4 and index 2 - 1 - 1 = 0, the first question of section 1.
            return createFragment(questionGroups.get(index).getQuestions().get(innerQuestionCount-(sum-position)-1),position+1);
        }
    }

    @Override
    public Fragment getItem(int position)
    {
        return getQuestionFragment(position);
    }


    /**
     * Page count is the total number of questions across all sections.
     */
    @Override
    public int getCount()
    {
        // Sums the section sizes live, so questions added inside an existing section change the
        // page count.
        int count = 0;
        for(int index = 0;index < groupCount;++index)
            count += questionGroups.get(index).getQuestions().size();
        return count;
    }
}
