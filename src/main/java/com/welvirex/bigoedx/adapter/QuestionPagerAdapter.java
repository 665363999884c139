/*
 * Pager adapter that flattens a list of question sections into one run of pages, with totalCount
 * as the page count. createFragment maps a flat position to a section and a question inside it. It
 * then picks QuestionAnalysisFragment in show_mode for title type "6" and ErrorAnalysisFragment
 * otherwise, passing totalCount and a 1-based page number.
 */
package com.welvirex.bigoedx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.entity.QuestionSectionBean;
import com.welvirex.bigoedx.question.QuestionAnalysisFragment;
import com.welvirex.bigoedx.viewimpl.ErrorAnalysisFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

	private List<QuestionSectionBean> questions;
	private int totalCount;
	private int groupCount;

	public QuestionPagerAdapter(FragmentManager fm, List<QuestionSectionBean> questions,
			int totalCount) {
		super(fm);
		this.questions = questions;
		this.totalCount = totalCount;
		groupCount = questions.size();
	}

	private Fragment createFragment(int position) {

		int i = 0;
		// sumCount is the flat index of the last question in sections 0..i, starting at -1. With
		// sections of 3 and 2, position 4 stops at i=1 with sumCount=4 and takes that section's
		// last question. Position 3 also stops at i=1 and takes index 3+2-4-1=0.
		int sumCount = -1;
		for (; i < groupCount; i++) { // 计算属于哪一组的问题，产生不同效果的Fragment
			int childCount = questions.get(i).getQuestions().size();
			sumCount += childCount;
			if (sumCount >= position) {
				break;
			}
		}
		// A position past every section ends the loop with i equal to groupCount, so section 0 is
		// used while sumCount holds the total minus one.
		if (i == groupCount) {
			i = 0;
		}

		int childCount = questions.get(i).getQuestions().size();

		if (position == sumCount) {
			QuestionBean questionBean = (QuestionBean) questions.get(i).getQuestions()
					.get(childCount - 1);
			if (questionBean.getTitle_type_id().equals("6")) {
				return QuestionAnalysisFragment.newInstance(
						"show_mode", questionBean,
						null, totalCount, position + 1);
			} else {
				return ErrorAnalysisFragment.newInstance(questionBean,
						totalCount, position + 1);
			}
		} else {
			QuestionBean questionBean = (QuestionBean) questions.get(i).getQuestions()
					.get(position + childCount - sumCount - 1);
			if (questionBean.getTitle_type_id().equals("6")) {
				return QuestionAnalysisFragment.newInstance(
						"show_mode", questionBean,
						null, totalCount, position + 1);
			} else {
				return ErrorAnalysisFragment.newInstance(questionBean,
						totalCount, position + 1);
			}
		}
	}

	@Override
	public Fragment getItem(int position) {
		return createFragment(position);
	}

	@Override
	public int getCount() {
		return totalCount;
	}

}
