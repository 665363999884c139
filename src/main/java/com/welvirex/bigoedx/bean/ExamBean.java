/*
 * Persisted exam record stored through LitePal, since the class extends DataSupport. Each row
 * holds a paper id, the paper bean as a string, a score string and the last progress.
 * PaperRepository finds rows by the paperid column and rewrites score, lastFinish and
 * lastPaperRecord by those column names.
 */
package com.welvirex.bigoedx.bean;

import org.litepal.crud.DataSupport;

public class ExamBean extends DataSupport
{
	private String paperid;
	private String paperBean;
	private String score;
	/**
	 * PaperRepository.updateExamProgress writes this field and lastFinish through ContentValues
	 * keys spelled like the field names, so renaming either field breaks those updates.
	 */
	private String lastPaperRecord;
	private int lastFinish;

	public int getLastFinish()
	{
		return lastFinish;
	}
	public String getLastPaperRecord()
	{
		return lastPaperRecord;
	}
	public String getPaperBean()
	{
		return paperBean;
	}
	public String getPaperid()
	{
		return paperid;
	}
	public String getScore()
	{
		return score;
	}
	public void setLastFinish(int lastFinish)
	{
		this.lastFinish = lastFinish;
	}
	public void setLastPaperRecord(String lastPaperRecord)
	{
		this.lastPaperRecord = lastPaperRecord;
	}
	public void setPaperBean(String paperBean)
	{
		this.paperBean = paperBean;
	}
	public void setPaperid(String paperid)
	{
		this.paperid = paperid;
	}
	public void setScore(String score)
	{
		this.score = score;
	}

}
