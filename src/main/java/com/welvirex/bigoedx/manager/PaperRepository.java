/*
 * Local database access for exam papers, wrong-answer records, enterprise entries and paper
 * history, built on LitePal DataSupport queries. Saving an error question writes two rows: a
 * HandleErrorDBBean with the answer as JSON, and an ErrorPaperAlbumBean with the question view as
 * JSON tagged with PaperSession's current paper id. Reads turn the JSON back into objects with one
 * lazily built Gson and drop repeats by keeping the first row per question or exam id. Some
 * methods are static and some go through getInstance, but they share only the static Gson.
 */
package com.welvirex.bigoedx.manager;

import android.content.ContentValues;

import com.welvirex.bigoedx.bean.ExamBean;
import com.welvirex.bigoedx.entity.AnswerSubmitBean;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.welvirex.bigoedx.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedx.entity.ErrorPaperBean;
import com.welvirex.bigoedx.entity.ErrorPaperInfo;
import com.welvirex.bigoedx.entity.HandleErrorDBBean;
import com.welvirex.bigoedx.entity.LocalErrorBean;
import com.welvirex.bigoedx.entity.PaperHistory;
import com.welvirex.bigoedx.entity.PaperHistoryTime;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.QuestionUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

public class PaperRepository
{
	private String tag = PaperRepository.class.getName();
	public static PaperRepository instance;
	/**
	 * Each method that reads or writes JSON checks this for null and calls initGson first.
	 */
	private static Gson gson;

	public static PaperRepository getInstance()
	{
		if (instance == null)
		{
			instance = new PaperRepository();
		}
		return instance;
	}

	/**
	 * Loads the paper's album rows and keeps the first row per title id, in query order. Only kept
	 * rows get their JSON parsed into an ErrorPaperInfo and attached with setInfo. Example: rows
	 * with title ids A, B, A return the first A and B.
	 */
	public List<ErrorPaperAlbumBean> getErrorAlbumsByPaper(String paperId)
	{
		List<ErrorPaperAlbumBean> allAlbums = DataSupport.where("paperid = ?", paperId).find(ErrorPaperAlbumBean.class);
		List<ErrorPaperAlbumBean> errorAlbums = new ArrayList<ErrorPaperAlbumBean>();
		Set<String> idSet = new HashSet<String>();
		if (gson == null)
		{
			initGson();
		}
		for (int i = 0; i < allAlbums.size(); i++)
		{
			// HashSet.add returns false for an id already seen, which is what skips repeats; a
			// null title id is treated as one more id.
			if (idSet.add(allAlbums.get(i).getTitle_id()))
			{
				ErrorPaperInfo e = gson.fromJson(allAlbums.get(i).getErrorPaperInfoStr(), ErrorPaperInfo.class);
				allAlbums.get(i).setInfo(e);
				errorAlbums.add(allAlbums.get(i));
			}
		}
		return errorAlbums;
	}

	/**
	 * Returns one ErrorPaperBean per exam id, keeping the first row LitePal returns from the whole
	 * table.
	 */
	public List<ErrorPaperBean> getDistinctErrorPapers()
	{
		List<ErrorPaperBean> allPapers = DataSupport.findAll(ErrorPaperBean.class);
		Set<String> idSet = new HashSet<String>();
		List<ErrorPaperBean> papers = new ArrayList<ErrorPaperBean>();
		for (ErrorPaperBean paper : allPapers)
		{
			if (idSet.add(paper.getExam_id()))
			{
				papers.add(paper);
			}
		}
		return papers;
	}

	/**
	 * 统计试卷中本地记录的错题数量，并设置到试卷bean上
	 */
	public int updateExamCount(ErrorPaperBean paper)
	{
		List<ErrorPaperAlbumBean> albums = DataSupport.where("paperid = ?", paper.getExam_id()).find(
				ErrorPaperAlbumBean.class);
		// Counts distinct title ids, so several saved rows for one question count once. The count
		// is stored on the bean as a string, but the bean is not saved here.
		Set<String> titleSet = new HashSet<String>();
		for (int i = 0; i < albums.size(); i++)
		{
			titleSet.add(albums.get(i).getTitle_id());
		}
		paper.setExam_count(titleSet.size() + "");
		return titleSet.size();
	}

	/**
	 * Saves the questions in list order; each one adds two new rows through saveErrorQuestion.
	 */
	public static void saveErrorQuestions(List<QuestionBean> questions)
	{
		for (int i = 0; i < questions.size(); i++)
		{
			saveErrorQuestion(questions.get(i));
		}
	}

	/**
	 * saveHandleError tags its row with the question's own paper id, while the album row below
	 * takes the id from PaperSession, so PaperSession must hold the current paper before this is
	 * called.
	 */
	public static void saveErrorQuestion(QuestionBean question)
	{
		saveHandleError(question);
		if (gson == null)
		{
			initGson();
		}
		String info = gson.toJson(QuestionUtils.buildQuestionView(question));
		ErrorPaperAlbumBean errorAlbum = new ErrorPaperAlbumBean();
		errorAlbum.setPaperid(PaperSession.getInstance().getPaperId());
		errorAlbum.setTitle_id(question.getId());
		errorAlbum.setErrorPaperInfoStr(info);
		// Always inserts a new row. Saving one question twice leaves duplicate rows, which the
		// readers collapse by title id.
		errorAlbum.save();
	}

	/**
	 * Sets the score on every ExamBean row whose paperid matches; if none match, no row is
	 * created.
	 */
	public void updateExamScore(String paperid, String score)
	{
		ContentValues values = new ContentValues();
		values.put("score", score);
		DataSupport.updateAll(ExamBean.class, values, "paperid = ?", paperid);
	}

	/**
	 * Updates both progress columns on every matching ExamBean row. The ContentValues keys must
	 * match ExamBean's field names.
	 */
	public void updateExamProgress(String paperid, String paperRecord, int lastFinish)
	{
		ContentValues values = new ContentValues();
		values.put("lastFinish", lastFinish);
		values.put("lastPaperRecord", paperRecord);
		DataSupport.updateAll(ExamBean.class, values, "paperid = ?", paperid);
	}

	/**
	 * Loads every ExamBean row and scans them in memory. Returns the first row whose paperid
	 * equals the argument, or null if there is none.
	 */
	public ExamBean findExamBean(String paperId)
	{
		List<ExamBean> paperBeans = DataSupport.findAll(ExamBean.class);
		for (int i = 0; i < paperBeans.size(); i++)
		{
			if (paperBeans.get(i).getPaperid().equals(paperId))
			{
				return paperBeans.get(i);
			}
		}
		return null;
	}

	/**
	 * Stores the answer built by QuestionUtils.buildAnswer as JSON, keyed by the question's paper
	 * id; getUniqueHandleErrors reads these rows back.
	 */
	private static void saveHandleError(QuestionBean question)
	{
		HandleErrorDBBean handleErrorBean = new HandleErrorDBBean();
		if (gson == null)
		{
			initGson();
		}
		handleErrorBean.setPaperId(question.getPaperId());
		handleErrorBean.setHandleErrorBeanStr(gson.toJson(QuestionUtils.buildAnswer(question)));
		handleErrorBean.save();
	}

	/**
	 * Builds a Gson with default settings; calling it again replaces the shared instance.
	 */
	public static void initGson()
	{
		GsonBuilder gb = new GsonBuilder();
		gson = gb.create();
	}

	/**
	 * Deletes every enterprise row whose sys_code or code equals the argument. If loading the
	 * table fails, the error is swallowed and nothing is deleted. A null code matches no row,
	 * because equals(null) is false.
	 */
	public static void deleteEnterpriseByCode(String code)
	{
		List<EnterPriseInfo> list = null;
		try
		{
			list = DataSupport.findAll(EnterPriseInfo.class);
		}
		catch (Exception e)
		{

		}
		if (list != null)
		{
			for (int i = 0; i < list.size(); i++)
			{
				if ((list.get(i).getSys_code() != null && list.get(i).getSys_code().equals(code))
						|| (list.get(i).getCode() != null && list.get(i).getCode().equals(code)))
				{
					DataSupport.delete(EnterPriseInfo.class, list.get(i).getId());
				}
			}
		}
	}
	/**
	 * Reverses LitePal's load order and caps the result at four. With six stored rows, rows 6, 5,
	 * 4 and 3 come back as a subList view of the reversed list.
	 */
	public static List<EnterPriseInfo> getRecentEnterprises()
	{
		List<EnterPriseInfo> list = DataSupport.findAll(EnterPriseInfo.class);
		Collections.reverse(list);
		if (list != null && list.size() > 4)
		{
			return list.subList(0, 4);
		}
		else
		{
			return list;
		}
	}

	/**
	 * Returns the first PaperHistory with a matching paperId, or null when there is none.
	 */
	public static PaperHistory findPaperHistory(String paperid)
	{
		List<PaperHistory> items = DataSupport.where("paperId = ? ", paperid).find(PaperHistory.class);
		if (items.size() == 0)
			return null;
		else
			return items.get(0);
	}

	public static void deletePaperHistory(String paperid)
	{
		DataSupport.deleteAll(PaperHistory.class, "paperId = ?", paperid);
	}

	/**
	 * Deletes any stored history for the same paper id before saving, which keeps at most one row
	 * per paper as long as every write goes through here.
	 */
	public static void replacePaperHistory(PaperHistory paperHistory)
	{
		deletePaperHistory(paperHistory.getPaperId());
		paperHistory.save();
	}

	public static List<PaperHistoryTime> getAllPaperHistoryTimes()
	{
		return DataSupport.findAll(PaperHistoryTime.class);
	}

	/**
	 * 按时间字符串查询试卷记录，按时间升序排列
	 */
	public static List<PaperHistory> getPaperHistoriesByTime(String timeStr)
	{
		return DataSupport.where("timestr = ?", timeStr).order("time asc").find(PaperHistory.class);

	}

	/**
	 * Clears all four error tables; enterprise, exam and paper-history rows stay.
	 */
	public static void deleteAllErrorData()
	{
		DataSupport.deleteAll(ErrorPaperAlbumBean.class);
		DataSupport.deleteAll(ErrorPaperBean.class);
		DataSupport.deleteAll(LocalErrorBean.class);
		DataSupport.deleteAll(HandleErrorDBBean.class);
	}

	/**
	 * @param paperId
	 * @return 去重后的本地错题处理记录
	 */
	public static List<AnswerSubmitBean> getUniqueHandleErrors(String paperId)
	{
		List<HandleErrorDBBean> items = DataSupport.where("paperId = ?", paperId).find(HandleErrorDBBean.class);
		List<AnswerSubmitBean> errorAlls = new ArrayList<AnswerSubmitBean>();
		List<AnswerSubmitBean> errorWnsBeans = new ArrayList<AnswerSubmitBean>();
		if (gson == null)
		{
			initGson();
		}
		// First parses every stored answer JSON for the paper. The second loop then keeps the
		// first answer per id, so stored ids 7, 9, 7 yield the answers for 7 and 9.
		int length = items.size();
		for (int i = 0; i < length; i++)
		{
			AnswerSubmitBean errorB = gson.fromJson(items.get(i).getHandleErrorBeanStr(), AnswerSubmitBean.class);
			errorAlls.add(errorB);

		}
		length = errorAlls.size();
		Set<String> set = new HashSet<String>();
		for (int i = 0; i < length; i++)
		{
			if (set.add(errorAlls.get(i).getId()))
			{
				errorWnsBeans.add(errorAlls.get(i));
			}
		}
		return errorWnsBeans;
	}

}
