/*
 * Turns answered QuestionBean objects into AnswerSubmitBean lists, serializes them with GsonHelper
 * and uploads them through ExamApi.addErrorLibrary as error-library entries. buildAnswer does the
 * conversion for both the single and batch paths, which take the paper id and name from
 * PaperSession; submitErrorPapers instead serializes stored errors per ErrorPaperBean.
 * collectQuestion chooses between uploading and saving through PaperRepository based on
 * UserSession login state. buildQuestionView copies a question into an ErrorPaperInfo for display.
 */
package com.welvirex.bigoedx.util;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.api2.GsonHelper;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.AnswerQuestion;
import com.welvirex.bigoedx.entity.AnswerSubmitBean;
import com.welvirex.bigoedx.entity.ErrorPaperBean;
import com.welvirex.bigoedx.entity.ErrorPaperInfo;
import com.welvirex.bigoedx.entity.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionUtils {

    public static String toAnswerJson(QuestionBean questionBean) {
        // Wraps the single answer in a list, so the JSON has the same array shape as the batch
        // payload.
        List<AnswerSubmitBean> questionList = new ArrayList<>();
        AnswerSubmitBean submitBean = buildAnswer(questionBean);
        questionList.add(submitBean);

        String json = GsonHelper.toJson(questionList);
        return json;
    }

    private static List<String> collectOptionIds(ArrayList<Integer> choicedAnswersList, QuestionBean questionBean) {
        List<String> listId = new ArrayList<>();
        int size = choicedAnswersList.size();
        for(int i=0; i<size; i++) {
            // Each chosen index must be a valid position in getOptions(), and choice order is
            // kept, e.g. choices [2, 0] over options with ids x, y, z give [z, x].
            String id = questionBean.getOptions().get(choicedAnswersList.get(i)).getId();
            listId.add(id);
        }
        return listId;
    }

    public static void submitErrorPapers() {
        // Sends one request per distinct stored paper, each without waiting for the previous one
        // and with results ignored by NoOpCallback.
        List<ErrorPaperBean> paperBeanList = PaperRepository.getInstance().getDistinctErrorPapers();
        int size = paperBeanList.size();
        for(int i=0; i<size; i++) {
            String errorJson = GsonHelper.toJson(
                    PaperRepository.getInstance().getUniqueHandleErrors(paperBeanList.get(i).getExam_id()));
            uploadExamPaper(paperBeanList.get(i).getExam_id(), paperBeanList.get(i).getExam_name(), errorJson);
        }
    }

    private static void uploadExamPaper(String examId, String examName, String errorJson) {
        ExamApi.getInstance().addErrorLibrary(examId, examName, errorJson, new ExamTypeToken().getType(), new NoOpCallback());
    }

    public static void submitQuestions(List<QuestionBean> questionList) {
        PaperSession session = PaperSession.getInstance();
        // Every question in the list is filed under the paper currently held by PaperSession.
        String errorJson = buildAnswerJson(questionList);

        ExamApi.getInstance().addErrorLibrary(session.getPaperId(), session.getPaperName(), errorJson,
                new BatchSubmitTypeToken().getType(), new EmptyCallback());
    }

    public static void submitQuestion(boolean toast, QuestionBean questionBean) {
        PaperSession session = PaperSession.getInstance();
        String errorJson = toAnswerJson(questionBean);

        // CollectCallback shows a toast for either result, but only when toast is true.
        ExamApi.getInstance().addErrorLibrary(session.getPaperId(), session.getPaperName(), errorJson,
                new SubmitTypeToken().getType(), new CollectCallback(toast));
    }

    public static AnswerSubmitBean buildAnswer(QuestionBean questionBean) {
        AnswerSubmitBean answerSubmitBean = new AnswerSubmitBean();
        answerSubmitBean.setId(questionBean.getId());
        // Type 6 gets sub-answers, types 1, 4 and 2 get option ids, and any other type id leaves
        // both unset, so only the id is sent.
        List<String> optionIds = new ArrayList<>();

        // getTitle_type_id must be non-null, because equals is called on it.
        if(questionBean.getTitle_type_id().equals("6")) {
            int subSize = questionBean.getSub_title().size();
            List<AnswerSubmitBean> subTitles = new ArrayList<>();
            for(int i=0; i<subSize; i++) {
                QuestionBean subQuestion = questionBean.getSub_title().get(i);
                AnswerSubmitBean subAnswer = new AnswerSubmitBean();
                subAnswer.setId(subQuestion.getId());
                List<String> subOptionIds = new ArrayList<>();

                if(subQuestion.getTitle_type_id().equals("1") || subQuestion.getTitle_type_id().equals("4")) {
                    // Unlike the top-level case, isHasChoiced is not checked, so userChoice must
                    // hold a valid option index for every single-choice sub-question;
                    // sub-questions of other types are added with only their id.
                    int index = subQuestion.getUserChoice();
                    String optionId = subQuestion.getOptions().get(index).getId();
                    subOptionIds.add(optionId);                                                             //用户选择的答案对应的id
                    subAnswer.setOptionIds(subOptionIds);
                } else if(subQuestion.getTitle_type_id().equals("2")) {//id=2  多选
                    subOptionIds = collectOptionIds(subQuestion.getChoicedAnswerList(), subQuestion);
                    subAnswer.setOptionIds(subOptionIds);
                }
                subTitles.add(subAnswer);
            }
            answerSubmitBean.setSubAnswers(subTitles);
        } else if(questionBean.getTitle_type_id().equals("1") || questionBean.getTitle_type_id().equals("4")) {
            // An unanswered single-choice question still gets an empty option id list; when
            // answered, userChoice 1 over options with ids x, y gives [y].
            if(questionBean.isHasChoiced()) {
                int index = questionBean.getUserChoice();
                String optionId = questionBean.getOptions().get(index).getId();
                optionIds.add(optionId);
            }
            answerSubmitBean.setOptionIds(optionIds);
        } else if(questionBean.getTitle_type_id().equals("2")) {//id=2 多选
            optionIds = collectOptionIds(questionBean.getChoicedAnswerList(), questionBean);
            answerSubmitBean.setOptionIds(optionIds);
        }
        return answerSubmitBean;
    }

    private static String buildAnswerJson(List<QuestionBean> questionList) {
        List<AnswerSubmitBean> submitBeen = new ArrayList<>();
        int qsize = questionList.size();
        // Output order follows the input list.
        for(int i=0; i<qsize; i++) {
            QuestionBean questionBean = questionList.get(i);
            AnswerSubmitBean submitBean = buildAnswer(questionBean);
            submitBeen.add(submitBean);
        }

        String json = GsonHelper.toJson(submitBeen);
        return json;
    }

    public static void collectQuestion(boolean toast, QuestionBean questionBean) {
        // Logged-out users see the success toast at once, and the question is only saved locally;
        // no request is made on this path.
        if(UserSession.getInstance().isLoggedIn()) {
            submitQuestion(toast, questionBean);
        } else {
            if(toast) {
                ToastUtils.showToastRes(R.string.add_error_collection_success);
            }
            PaperRepository.getInstance().saveErrorQuestion(questionBean);
        }
    }

    public static ErrorPaperInfo buildQuestionView(QuestionBean question) {
        ErrorPaperInfo questionView = new ErrorPaperInfo();
        questionView.setTitle(question.getTitle());
        questionView.setAnswerAnalysis(question.getAnswer_analys());
        questionView.setOptions(question.getOptions());
        questionView.setRightAnswers(question.getRight_answers());
        questionView.setTitleTypeId(question.getTitle_type_id());
        questionView.setTitleTypeName(question.getTitle_type_name());

        // Only composite questions of type 6 get sub-question views, and each sub-view carries its
        // own id.
        if(question.getTitle_type_id().equals("6")) {
            List<AnswerQuestion> subQuestions = new ArrayList<>();

            List<QuestionBean> subTitles = question.getSub_title();

            int size = subTitles.size();
            for(int j=0; j<size; j++) {
                QuestionBean subQuestion = subTitles.get(j);
                AnswerQuestion subQuestionView = new AnswerQuestion();
                subQuestionView.setTitle(subQuestion.getTitle());
                subQuestionView.setOptions(subQuestion.getOptions());
                subQuestionView.setTitleTypeId(subQuestion.getTitle_type_id());
                subQuestionView.setRightAnswers(subQuestion.getRight_answers());
                subQuestionView.setId(subQuestion.getId());
                subQuestionView.setTitleTypeName(subQuestion.getTitle_type_name());

                subQuestions.add(subQuestionView);
            }
            questionView.setSubQuestions(subQuestions);
        }
        return questionView;
    }
}
