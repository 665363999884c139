/*
 * Holds one quiz question and the user's state for it. It extends LitePal's DataSupport, so its
 * fields can be saved as a table row. The question data (id, content, type, option count, answer,
 * explanation and knowledge point ids) is all kept as strings, and the options are a list of
 * OptionBean. The user's state covers chosen and collected answer lists, liked and error flags,
 * whether and which option was chosen, the paper id and a collect index. The class is
 * Serializable, so the whole object serializes only if the elements of option_list are
 * Serializable at run time.
 */
package com.welvirex.bigoedu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SingleQuestionBean extends DataSupport implements Serializable{

	/**
	 * Identifier kept as a String; toString prints it first.
	 */
	private String question_id;
	/**
	 * Null until it is set, unlike option_list, which starts as an empty list; collectAnswerList
	 * below is also null by default.
	 */
	private ArrayList<Integer> choicedAnswerList;
	
	
	public ArrayList<Integer> getChoicedAnswerList() {
		return choicedAnswerList;
	}

	public void setChoicedAnswerList(ArrayList<Integer> choicedAnswerList) {
		this.choicedAnswerList = choicedAnswerList;
	}

	private ArrayList<Integer> collectAnswerList;
	
	/**
	 * 选项列表
	 */
	private List<OptionBean> option_list=new ArrayList<OptionBean>();
	/**
	 * 题目内容
	 */
	private String question_content;
	/**
	 * 题目类型
	 */
	private String question_type;
	
	/**
	 * 题目类型名
	 */
	private String question_type_name;
	
	/**
	 * 题目选择支数量
	 */
	private String question_option_count;
	/**
	 * 题目答案
	 */
	private String question_answer;
	/**
	 * 题目解析
	 */
	private String question_qsn_guide;
	/**
	 * 题目考点，知识点Id列表
	 */
	private String paper_content_point;
	
	
	public ArrayList<Integer> getCollectAnswerList() {
		return collectAnswerList;
	}

	public void setCollectAnswerList(ArrayList<Integer> collectAnswerList) {
		this.collectAnswerList = collectAnswerList;
	}

	public boolean isLiked() {
		return isLiked;
	}

	public void setLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}

	public boolean isError() {
		return isError;
	}

	public void setError(boolean isError) {
		this.isError = isError;
	}
	
	private boolean isLiked;
	/**
	 * 是否是错题
	 */
	private boolean isError;
	/**
	 * Records that a choice was made, since userChoice alone defaults to 0 and cannot show that.
	 */
	private boolean hasChoiced;
	private int userChoice;
	
	
	
	public int getUserChoice() {
		return userChoice;
	}

	public void setUserChoice(int userChoice) {
		this.userChoice = userChoice;
	}

	public boolean isHasChoiced() {
		return hasChoiced;
	}

	public void setHasChoiced(boolean hasChoiced) {
		this.hasChoiced = hasChoiced;
	}

	/**
	 * 练习id
	 */
	private String paperId;
	
	
	
	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public List<OptionBean> getOption_list() {
		return option_list;
	}

	/**
	 * Stores the given list itself; passing null replaces the empty default list.
	 */
	public void setOption_list(List<OptionBean> option_list) {
		this.option_list = option_list;
	}

	public String getQuestion_content() {
		return question_content;
	}

	public void setQuestion_content(String question_content) {
		this.question_content = question_content;
	}

	
	
	public String getQuestion_type_name() {
		return question_type_name;
	}

	public void setQuestion_type_name(String question_type_name) {
		this.question_type_name = question_type_name;
	}

	public String getQuestion_type() {
		return question_type;
	}

	public void setQuestion_type(String question_type) {
		this.question_type = question_type;
	}

	public String getQuestion_option_count() {
		return question_option_count;
	}

	public void setQuestion_option_count(String question_option_count) {
		this.question_option_count = question_option_count;
	}

	

	public String getQuestion_answer() {
		return question_answer;
	}

	public void setQuestion_answer(String question_answer) {
		this.question_answer = question_answer;
	}

	public String getQuestion_qsn_guide() {
		return question_qsn_guide;
	}

	public void setQuestion_qsn_guide(String question_qsn_guide) {
		this.question_qsn_guide = question_qsn_guide;
	}

	public String getPaper_content_point() {
		return paper_content_point;
	}

	public void setPaper_content_point(String paper_content_point) {
		this.paper_content_point = paper_content_point;
	}

	

	

	public String getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}
	
	

	




	

	public int getCollectIndex() {
		return collectIndex;
	}

	public void setCollectIndex(int collectIndex) {
		this.collectIndex = collectIndex;
	}

	
	
	/**
	 * Defaults to 0 until setCollectIndex is called.
	 */
	private int collectIndex;
	
	/**
	 * Prints only the id, the two flags and paperId; content, options and answers are left out.
	 */
	@Override
	public String toString() {
		return "SingleQuestionBean{"+
	"question_id='"+question_id+'\''+
		", isLiked="+isLiked+
		", isError="+isError+
	", paperId='"+paperId+'\''+
		'}';
	}

	
    

}
