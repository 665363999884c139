/*
 * Process-wide holder for the paper in use: its id and name, the questions loaded for it, its
 * history, its error albums and two exam detail records. PaperRepository.saveErrorQuestion reads
 * the paper id from here, so callers set it before saving. The id and name start as empty strings,
 * not null. getQuestions returns the live list itself, and only clearQuestions empties it.
 */
package com.welvirex.bigoedx.manager;

import com.welvirex.bigoedx.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedx.entity.ExamDetailBean;
import com.welvirex.bigoedx.entity.PaperHistory;
import com.welvirex.bigoedx.entity.QuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷相关参数：当前试卷的id、name等
 */
public class PaperSession
{
	private static PaperSession instance;
	private String paperId = "";
	private List<QuestionBean> questions = new ArrayList<QuestionBean>();
	private PaperHistory paperHistory;
	/**
	 * Stays null until setErrorAlbums is called.
	 */
	private List<ErrorPaperAlbumBean> errorAlbums;
	private List<QuestionBean> answeredQuestions = new ArrayList<QuestionBean>();
	private ExamDetailBean primaryRecord;
	private ExamDetailBean secondaryRecord;
	private String paperName = "";

	public static PaperSession getInstance()
	{
		if (instance == null)
		{
			instance = new PaperSession();
		}
		return instance;
	}

	public List<ErrorPaperAlbumBean> getErrorAlbums()
	{
		return errorAlbums;
	}
	public PaperHistory getPaperHistory()
	{
		return paperHistory;
	}
	public void setPaperHistory(PaperHistory paperHistory)
	{
		this.paperHistory = paperHistory;
	}
	/**
	 * Appends without checking for duplicates; questions from a previous paper stay until
	 * clearQuestions is called.
	 */
	public void addQuestion(QuestionBean question)
	{ 
		questions.add(question);
	}
	public void setSecondaryRecord(ExamDetailBean secondaryRecord)
	{
		this.secondaryRecord = secondaryRecord;
	}
	public ExamDetailBean getSecondaryRecord()
	{
		return secondaryRecord;
	}
	public ExamDetailBean getPrimaryRecord()
	{
		return primaryRecord;
	}
	public void setPaperId(String paperId)
	{
		this.paperId = paperId;
	}
	public List<QuestionBean> getQuestions()
	{
		return questions;
	}
	public void clearQuestions()
	{
		questions.clear();
	}
	public String getPaperId()
	{
		return paperId;
	}

	public void setErrorAlbums(List<ErrorPaperAlbumBean> errorAlbums)
	{
		this.errorAlbums = errorAlbums;
	}
	public void setPrimaryRecord(ExamDetailBean primaryRecord)
	{
		this.primaryRecord = primaryRecord;
	}
	public String getPaperName()
	{
		return paperName;
	}
	public void setPaperName(String paperName)
	{
		this.paperName = paperName;
	}

}
