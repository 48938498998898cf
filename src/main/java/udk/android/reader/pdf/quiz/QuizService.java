/*
 * Builds quiz groups and items from the document's form fields, grades them, shows answers and
 * scores, and drives toggle-layer and line-drag interactions. lookupQuiz scans fields whose title
 * starts with QUIZ_FIELDTITLE_PREFIX and sorts them into QuizGroup and QuizItem objects by title.
 * It reads per-item options from each question button, chains items that share a QUIZ_KEY_GROUP
 * value, and caches the result against the document's state uid. The grading methods call
 * gradeItem to set a QuizResult and attach QuizDrawingInfo to widgets, collectGroupGrade writes a
 * formatted score into the score field, refreshItem starts linked animations, and the changed
 * annotations go to the annotation service in one appearance event. The ui* methods run the same
 * work on a new thread with an optional progress dialog and post an afterFinish callback to the UI
 * thread.
 */
package udk.android.reader.pdf.quiz;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.annotation.Annotation;
import udk.android.reader.pdf.annotation.AnnotationEvent;
import udk.android.reader.pdf.annotation.AnnotationService;
import udk.android.reader.pdf.annotation.ButtonWidgetAnnotation;
import udk.android.reader.pdf.annotation.CheckWidgetAnnotation;
import udk.android.reader.pdf.annotation.ComboWidgetAnnotation;
import udk.android.reader.pdf.annotation.QuizDrawingInfo;
import udk.android.reader.pdf.annotation.RadioWidgetAnnotation;
import udk.android.reader.pdf.form.ButtonField;
import udk.android.reader.pdf.form.ComboField;
import udk.android.reader.pdf.form.FormField;
import udk.android.reader.pdf.form.FormFieldOption;
import udk.android.reader.pdf.form.FormFieldWidget;
import udk.android.reader.pdf.form.FormService;
import udk.android.reader.pdf.form.RadioField;
import udk.android.reader.pdf.form.TextField;
import udk.android.reader.pdf.quiz.QuizItem.QuizResult;
import udk.android.reader.pdf.quiz.QuizItem.QuizType;
import udk.android.reader.pdf.selection.RectangleSelection;
import udk.android.reader.res.Message;
import udk.android.tts.TTSService;
import udk.android.util.AssignChecker;
import udk.android.util.LogUtil;
import udk.android.util.RegexUtil;
import udk.android.util.ThreadUtil;

public class QuizService {
	/**
	 * Key read from a question button in lookupQuiz; items whose questions carry the same
	 * non-empty value are linked into one chain and graded as one unit by the recursive isCorrect.
	 */
	public static final String QUIZ_KEY_GROUP = "EZPDFTEST_GROUP";

	public static final String QUIZ_URI_PREFIX = "ezpdftest:";

	/**
	 * A field belongs to a quiz only when its title starts with this prefix (isQuiz);
	 * getQuizItemName strips it to get the item and group names.
	 */
	public static final String QUIZ_FIELDTITLE_PREFIX = "EZPDFTEST_";

	/**
	 * Second title scheme: fields starting with this prefix are named by v2GetQuizItemName, and
	 * getQuizGroupName returns that whole item name as their group name.
	 */
	public static final String QUIZ_V2_FIELDTITLE_ITEM_PREFIX = (QUIZ_FIELDTITLE_PREFIX + "QA_");

	/**
	 * These suffixes classify a quiz field by title: .Q is the question button, .A or .A.<more> an
	 * answer, .AREA the group area and .SCORE the score text field.
	 */
	public static final String QUIZ_FIELDTITLE_QUESTION_SUFFIX = ".Q";

	public static final String QUIZ_FIELDTITLE_ANSWER_SUFFIX = ".A";

	public static final String QUIZ_FIELDTITLE_AREA_SUFFIX = ".AREA";

	public static final String QUIZ_FIELDTITLE_SCORE_SUFFIX = ".SCORE";

	public static final String QUIZ_KEY_TYPE = "EZPDFTEST_TYPE";

	/**
	 * Separates several answers inside one correct-answer string; it is a regex metacharacter, so
	 * every split here escapes it with a backslash.
	 */
	public static final String QUIZ_MULTIANSWER_DELIMITER = "^";

	/**
	 * Per-item score read as a real value from the question button; 0 makes collectGroupGrade use
	 * minScore for that item instead.
	 */
	public static final String QUIZ_KEY_SCORE_FOR_ITEM = "EZPDFTEST_SCORE";

	/**
	 * Points added to the deduction total for each scored item whose result is not CORRECT; they
	 * lower only the <S> tag of the score format.
	 */
	public static final String QUIZ_KEY_DEDUCTION_FOR_ITEM = "EZPDFTEST_DEDUCTION";

	/**
	 * Read from the score field; 0 makes collectGroupGrade use the sum of the item scores as the
	 * perfect score.
	 */
	public static final String QUIZ_KEY_SCORE_FOR_PERFECT = "EZPDFTEST_PERFECT_SCORE";

	/**
	 * Template in which collectGroupGrade replaces the tags <P>, <S>, <SC>, <SW>, <C>, <W>, <T>
	 * and <R>; without it a fixed solved/perfect(rate%) text is written.
	 */
	public static final String QUIZ_KEY_SCORE_FORMAT = "EZPDFTEST_SCORE_FORMAT";

	/**
	 * Read into QuizGroupScore by lookupQuiz with a default of false.
	 */
	public static final String QUIZ_KEY_SCORE_OPTION_HAS_INDEPENDENT_SCORE = "EZPDFTEST_QUESTION_HAS_SCORE";

	/**
	 * Read per question in lookupQuiz with a default of true, so text and single answers ignore
	 * case unless the question turns it off.
	 */
	public static final String QUIZ_KEY_ANSWER_OPTION_IGNORE_CASE = "EZPDFTEST_ANSWER_IGNORE_CASE";

	/**
	 * Read per question with a default of false; when set, MULTI_TEXT items accept the typed
	 * blocks in any field order.
	 */
	public static final String QUIZ_KEY_ANSWER_OPTION_IGNORE_ORDER = "EZPDFTEST_ANSWER_IGNORE_ORDER";

	/**
	 * Read per question with a default of true; gradeItem shows correct-answer hints only when it
	 * is set.
	 */
	public static final String QUIZ_KEY_ANSWER_GRADETIME_SHOW_CORRECT = "EZPDFTEST_SHOW_CORRECT_ANSWER";

	/**
	 * Values of QUIZ_KEY_TYPE on the question button; lookupQuiz compares only Check, MultiText,
	 * Line and SpotDifference, and for any other value the type follows the class of the single
	 * answer field.
	 */
	public static final String QUIZ_TYPE_VALUE_CHECK = "Check";

	public static final String QUIZ_TYPE_VALUE_MULTITEXT = "MultiText";

	public static final String QUIZ_TYPE_VALUE_LINE = "Line";

	public static final String QUIZ_TYPE_VALUE_SPOTDIFFERENCE = "SpotDifference";

	public static final String QUIZ_TYPE_VALUE_TEXT = "Text";

	public static final String QUIZ_TYPE_VALUE_RADIO = "Radio";

	public static final String QUIZ_TYPE_VALUE_COMBO = "Combo";

	public static final String QUIZ_DRAGNDROP_TYPE_CHECK_KEY
			= "EZPDF_DRAGNDROP.TYPE";

	public static final String QUIZ_DRAGNDROP_TYPE_DROP_CHECK_VALUE= "Drop";

	public static final String QUIZ_DRAGNDROP_TYPE_DRAG_CHECK_VALUE = "Drag";

	public static final String QUIZ_DRAGNDROP_TYPE_PATH_CHECK_VALUE = "Path";

	public static final String QUIZ_DRAGNDROP_DIRECTION_KEY
			= "EZPDF_DRAGNDROP.DIR";

	public static final int QUIZ_DRAGNDROP_DIRECTION_DEFAULTVALUE = 0;

	/**
	 * Piece-info name and key read from page 0 by isViewerOptionCheckOnClick.
	 */
	public static final String QUIZ_VIEWEROPTION_INFONAME
			= "ezPDFPlayer";

	public static final String QUIZ_VIEWEROPTION_CHECKONCLICK_CHECK_KEY
			= "QA.CheckOnClick";

	public static final String QUIZ_DRAGNDROP_DROPBOX_CAPACITY_KEY
			= "EZPDF_DRAGNDROP.CAPACITY";

	public static final int QUIZ_DRAGNDROP_DROPBOX_CAPACITY_DEFAULTVALUE_INFINITY = 0;

	// Annotation Key
	public static final String QUIZ_KEY_DRAGNDROP_DRAGOBJ_DRAGNDROP_TARGET_ID
			= "EZPDF_DRAGNDROP.TARGET";

	public static final String QUIZ_KEY_DRAGNDROP_DRAGOBJ_DRAGNDROP_SOURCE_ID
			= "EZPDF_DRAGNDROP.SOURCE";

	public static final String QUIZ_KEY_DRAGNDROP_DRAGOBJ_DRAGNDROP_PATH_ID
			= "EZPDF_DRAGNDROP.PATH";

	public static final String QUIZ_KEY_DRAGNDROP_ID
			= "EZPDF_DRAGNDROP.ID";

	public static final String QUIZ_DRAGNDROP_FIT_TYPE_VALUE_NONE = "None";

	public static final String QUIZ_DRAGNDROP_FIT_TYPE_VALUE_FIT = "Fit";

	public static final String QUIZ_DRAGNDROP_FIT_TYPE_VALUE_FIT_H = "FitH";

	public static final String QUIZ_DRAGNDROP_FIT_TYPE_VALUE_FIT_V = "FitV";

	public static final String QUIZ_DRAGNDROP_FIT_DEFAULTVALUE = QUIZ_DRAGNDROP_FIT_TYPE_VALUE_NONE;

	public static final String QUIZ_DRAGNDROP_FIT_TYPE_CHECKKEY = "EZPDF_DRAGNDROP.FIT";

	public static final String QUIZ_DRAGNDROP_CAPACITY_KEY
			= "EZPDF_DRAGNDROP.CAPACITY";

	public static final int QUIZ_DRAGNDROP_CAPACITY_DEFAULTVALUE_INFINITY = 0;

	public static final String QUIZ_DRAGNDROP_ALIGN_CHECKKEY
			= "EZPDF_DRAGNDROP.ALIGN";

	public static final String QUIZ_DRAGNDROP_ALIGN_VALUE_CENTER = "Center";

	public static final String QUIZ_DRAGNDROP_ALIGN_VALUE_TOP = "Top";

	public static final String QUIZ_DRAGNDROP_ALIGN_VALUE_BOTTOM = "Bottom";

	public static final String QUIZ_DRAGNDROP_ALIGN_VALUE_LEFT = "Left";

	public static final String QUIZ_DRAGNDROP_ALIGN_VALUE_RIGHT = "Right";

	public static final String QUIZ_DRAGNDROP_ALIGN_VALUE_NONE = "None";

	public static final String QUIZ_DRAGNDROP_ALIGN_VALUE_RANDOM = "Random";

	public static final String QUIZ_DRAGNDROP_ALIGN_DEFAULTVALUE = QUIZ_DRAGNDROP_ALIGN_VALUE_CENTER;

	public static final String QUIZ_DRAGNDROP_COMPLETE_ANIMATION_OBJECT_REF_CHECKKEY = "EZPDF_DRAGNDROP.COMPLETE_ANIMATION";

	public static final String QUIZ_DRAGNDROP_PLAY_ANIMATION_OBJECT_REF_CHECKKEY = "EZPDF_DRAGNDROP.PLAY_ANIMATION";

	public static final String QUIZ_KEY_DRAGNDROP_ANIMATION_FRAMES
			= "EZPDF_DRAGNDROP.ANIMATION.FRAMES";

	public static final int QUIZ_DEFALUTVALUE_DRAGNDROP_ANIMATION_FRAMES = 6;

	public static final String QUIZ_KEY_DRAGNDROP_ANIMATION_DELAY
			= "EZPDF_DRAGNDROP.ANIMATION.DELAY";

	public static final int QUIZ_DEFALUTVALUE_DRAGNDROP_ANIMATION_DELAY = 100;

	public static final String QUIZ_DRAGNDROP_ANIMATION_KEY = "EZPDF_DRAGNDROP.ANIMATION";

	public static final String QUIZ_DRAGNDROP_FAIL_ANIMATION_KEY = "EZPDF_DRAGNDROP.FAIL_ANIMATION";

	public static final String QUIZ_DRAGNDROP_ANIMATION_START_X_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.DX0";

	public static final String QUIZ_DRAGNDROP_ANIMATION_START_Y_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.DY0";

	public static final String QUIZ_DRAGNDROP_ANIMATION_END_X_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.DX1";

	public static final String QUIZ_DRAGNDROP_ANIMATION_END_Y_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.DY1";

	public static final String QUIZ_DRAGNDROP_ANIMATION_START_ROTATE_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.R0";

	public static final String QUIZ_DRAGNDROP_ANIMATION_END_ROTATE_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.R1";

	public static final int QUIZ_DRAGNDROP_ANIMATION_ROTATE_DEFAULTVALUE = 0;

	public static final String QUIZ_DRAGNDROP_ANIMATION_START_SCALE_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.S0";

	public static final String QUIZ_DRAGNDROP_ANIMATION_END_SCALE_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.S1";

	public static final int QUIZ_DRAGNDROP_ANIMATION_SCALE_DEFAULTVALUE = 100;


	public static final String QUIZ_DRAGNDROP_ANIMATION_START_ALPHA_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.A0";


	public static final String QUIZ_DRAGNDROP_ANIMATION_END_ALPHA_KEY
			= "EZPDF_DRAGNDROP.ANIMATION.A1";



	public static final String QUIZ_DRAGNDROP_ANIMATION_TYPE_CHECKKEY
			= "EZPDF_DRAGNDROP.ANIMATION.TYPE";

	public static final int QUIZ_DRAGNDROP_ANIMATION_TYPE_DEFAULTVALUE = 0;

	public static final int QUIZ_DRAGNDROP_ANIMATION_TYPE_VALUE_NONE = 0;

	public static final int QUIZ_DRAGNDROP_ANIMATION_TYPE_VALUE_SIMPLE = 1;

	public static final int QUIZ_DRAGNDROP_ANIMATION_TYPE_VALUE_FRAME = 2;



	public static final String QUIZ_DRAGNDROP_ANIMATION_AUTOPLAY_CHECKKEY
			= "EZPDF_DRAGNDROP.ANIMATION.AUTOPLAY";

	public static final int QUIZ_DRAGNDROP_ANIMATION_AUTOPLAY_DEFAULTVALUE = 0;

	public static final int QUIZ_DRAGNDROP_ANIMATION_AUTOPLAY_VALUE_NONE = 0;

	public static final int QUIZ_DRAGNDROP_ANIMATION_AUTOPLAY_VALUE_PAGEOPEN = 1;

	public static final int QUIZ_DRAGNDROP_ANIMATION_AUTOPLAY_VALUE_PAGEVISIBLE = 2;



	public static final String QUIZ_DRAGNDROP_ANIMATION_AUTORESET_CHECKKEY
			= "EZPDF_DRAGNDROP.ANIMATION.AUTORESET";

	public static final int QUIZ_DRAGNDROP_ANIMATION_AUTORESET_DEFAULTVALUE = 0;

	public static final int QUIZ_DRAGNDROP_ANIMATION_AUTORESET_VALUE_NONE = 0;

	public static final int QUIZ_DRAGNDROP_ANIMATION_AUTORESET_VALUE_PAGECLOSE = 1;

	public static final int QUIZ_DRAGNDROP_ANIMATION_AUTORESET_VALUE_PAGEINVISIBLE = 2;




	public static final String QUIZ_DRAGNDROP_ANIMATION_REPEAT_CHECKKEY
			= "EZPDF_DRAGNDROP.ANIMATION.REPEAT";

	public static final int QUIZ_DRAGNDROP_ANIMATION_REPEAT_DEFAULTVALUE = 0;

	public static final int QUIZ_DRAGNDROP_ANIMATION_REPEAT_VALUE_INFINITY = 0;




	public static final String QUIZ_DRAGNDROP_ANIMATION_ONEWAY_CHECKKEY
			= "EZPDF_DRAGNDROP.ANIMATION.ONEWAY";

	public static final boolean QUIZ_DRAGNDROP_ANIMATION_ONEWAY_DEFAULTVALUE = false;



	public static final String QUIZ_DRAGNDROP_ANIMATION_FINAL_HIDDEN_CHECKKEY
			= "EZPDF_DRAGNDROP.ANIMATION.FINAL_HIDDEN";

	public static final boolean QUIZ_DRAGNDROP_ANIMATION_FINAL_HIDDEN_DEFAULTVALUE = false;



	public static final String QUIZ_DRAGNDROP_ANIMATION_INITIAL_HIDDEN_CHECKKEY
			= "EZPDF_DRAGNDROP.ANIMATION.INITIAL_HIDDEN";

	public static final boolean QUIZ_DRAGNDROP_ANIMATION_INITIAL_HIDDEN_DEFAULTVALUE = false;


	public static final String QUIZ_DRAGNDROP_ANIMATION_USEPATH_CHECKKEY
			= "EZPDF_DRAGNDROP.ANIMATION.USEPATH";

	public static final boolean QUIZ_DRAGNDROP_ANIMATION_USEPATH_DEFAULTVALUE = false;

	public static final String QUIZ_DRAGNDROP_ANIMATION_FRAME_RESOURCE_KEY
		= "EZPDF_DRAGNDROP";

	public static final String QUIZ_DRAGNDROP_PATH_DRAW_CHECKKEY
			= "EZPDF_DRAGNDROP.PATH_DRAW";

	public static final boolean QUIZ_DRAGNDROP_PATH_DRAW_DEFAULTVALUE = false;

	public static final String QUIZ_DRAGNDROP_PATH_COLOR_CHECKKEY
			= "EZPDF_DRAGNDROP.PATH_COLOR";

	public static final int QUIZ_DRAGNDROP_PATH_COLOR_DEFAULTVALUE = 0;

	public static final String QUIZ_DRAGNDROP_PATH_ALPHA_CHECKKEY
			= "EZPDF_DRAGNDROP.PATH_ALPHA";

	public static final int QUIZ_DRAGNDROP_PATH_ALPHA_DEFAULTVALUE = 80;

	public static final String QUIZ_DRAGNDROP_PATH_WIDTH_CHECKKEY
			= "EZPDF_DRAGNDROP.PATH_WIDTH";

	public static final int QUIZ_DRAGNDROP_PATH_WIDTH_DEFAULTVALUE = 5;

	public static final String QUIZ_DRAGNDROP_ROTATABLE_CHECKKEY
			= "EZPDF_DRAGNDROP.ROTATABLE";

	public static final boolean QUIZ_DRAGNDROP_ROTATABLE_DEFAULTVALUE = false;

	public static final String QUIZ_DRAGNDROP_ROTATE_KEY
			= "EZPDF_DRAGNDROP.ROTATE";

	public static final int QUIZ_DRAGNDROP_ROTATE_DEFAULTVALUE = 0;

	public static final String QUIZ_DRAGNDROP_SCALE_KEY
			= "EZPDF_DRAGNDROP.SCALE";

	public static final int QUIZ_DRAGNDROP_SCALE_DEFAULTVALUE = 100;

	public static final String QUIZ_DRAGNDROP_FLIP_X_CHECKKEY
			= "EZPDF_DRAGNDROP.FLIPX";

	public static final boolean QUIZ_DRAGNDROP_FLIP_X_DEFAULTVALUE = false;

	public static final String QUIZ_DRAGNDROP_FLIP_Y_CHECKKEY
			= "EZPDF_DRAGNDROP.FLIPY";

	public static final boolean QUIZ_DRAGNDROP_FLIP_Y_DEFAULTVALUE = false;

	public static final String QUIZ_DRAGNDROP_ALPHA_KEY
			= "EZPDF_DRAGNDROP.ALPHA";

	public static final int QUIZ_DRAGNDROP_ALPHA_DEFAULTVALUE = 100;

	public static final String QUIZ_DRAGNDROP_HOTSPOT_CHECKKEY
			= "EZPDF_DRAGNDROP.HOTSPOT";

	public static final int QUIZ_DRAGNDROP_HOTSPOT_DEFAULTVALUE = -1;

	public static final String QUIZ_TOGGLELAYER_CHECK_KEY
			= "EZPDF_TOGGLELAYER.ACTION";

	public static final String QUIZ_TOGGLELAYER_KNOWLEDGETAP_CHECK_VALUE= "Toggle";

	public static final String QUIZ_TOGGLELAYER_ZOOMBOX_CHECK_VALUE= "Zoom";

	public static final String QUIZ_TOGGLELAYER_WORDBLOCK_CHECK_VALUE= "Puzzle";

	public static final String QUIZ_TOGGLELAYER_CLICKER_CHECK_VALUE = "Clicker";

	public static final String QUIZ_TOGGLELAYER_GROUP_CHECK_KEY
			= "EZPDF_TOGGLELAYER.GROUP";

	public static final String QUIZ_TOGGLELAYER_MODAL_CHECK_KEY
			= "EZPDF_TOGGLELAYER.MODAL";

	public static final String QUIZ_TOGGLELAYER_RESET_GROUP
			= "EZPDF_TOGGLELAYER.RESETGROUP";

	public static final String QUIZ_TOGGLELAYER_TTS_CHECK_KEY
			= "EZPDF_TOGGLELAYER.TTS";

	public static final String QUIZ_TOGGLELAYER_TTS_CHECK_VALUE= "Yes";

	public static final String QUIZ_TOGGLELAYER_GROUPTYPE_CHECK_KEY
			= "EZPDF_TOGGLELAYER.GROUPTYPE";

	/**
	 * Group type values compared with the annotation's toggle-layer group type in
	 * onQuizToggleLayerTapped and isIgnoreQuizToggleLayerState.
	 */
	public static final String QUIZ_TOGGLELAYER_GROUPTYPE_INUNISON_CHECK_VALUE = "InUnison";

	public static final String QUIZ_TOGLLELAYER_GROUPTYPE_MUTUALLYEXCLUSIVE_CHECK_VALUE = "MutuallyExclusive";

	public static final String QUIZ_TOGGLELAYER_GROUPINDEPENDENT_CHECK_KEY
			= "EZPDF_TOGGLELAYER.INDEPENDENT";

	public static final String QUIZ_TOGGLELAYER_DISABLED_CHECK_KEY
			= "EZPDF_TOGGLELAYER.Disabled";

	public static final String QUIZ_TOGGLELAYER_ANIMATION
			= "EZPDF_TOGGLELAYER.ANIMATION";

	public static final String QUIZ_TOGGLELAYER_INITIALOPEN_CHECK_KEY
			= "EZPDF_TOGGLELAYER.INITIALOPEN";

	public static final String QUIZ_TOGGLELAYER_INITIALHIDDEN_CHECK_KEY
			= "EZPDF_TOGGLELAYER.INITIALHIDDEN";

	public static final String QUIZ_TOGGLELAYER_COMPLETE_ANIMATION
			= "EZPDF_TOGGLELAYER.COMPLETE_ANIMATION";

	/**
	 * State codes handled by isIgnoreQuizToggleLayerState; the numbers do not follow declaration
	 * order: NONE is 0, STOP 1, PLAY 2 and RESET 3.
	 */
	public static final int QUIZ_TOGGLELAYER_STATE_NONE = 0;

	public static final int QUIZ_TOGGLELAYER_STATE_PLAY = 2;

	public static final int QUIZ_TOGGLELAYER_STATE_RESET = 3;

	public static final int QUIZ_TOGGLELAYER_STATE_STOP = 1;

	public static final int QUIZ_DRAGNDROP_ANIMATION_ALPHA_DEFAULTVALUE = 100;

	public static final String QUIZ_AUTO_CHECK_ANSWER
			="EZPDFTEST_AUTO_CHECK_ANSWER";

	public static final String QUIZ_CORRECT_ANSWER_ANIMATION
			="EZPDFTEST_CORRECT_ANSWER_ANIMATION";

	public static final String QUIZ_WRONG_ANSWER_ANIMATION
			="EZPDFTEST_WRONG_ANSWER_ANIMATION";

	/**
	 * Document through which every form, annotation, viewer and caching call of this service goes.
	 */
	private PDF pdf;

	/**
	 * Groups from the last full lookupQuiz scan; reused only while cachedUid matches the
	 * document's current uid and the list is non-empty.
	 */
	private List<QuizGroup> cachedGroups;

	private String cachedUid;

	/**
	 * LINE answer widgets returned by getDragables, valid while cachedDragKey, built from the
	 * group list's hash code and the page, still matches.
	 */
	private List<Annotation> cachedDragables;

	private String cachedDragKey;

	/**
	 * Annotation handed to dragStart; dragMove and dragEnd do nothing while it is null, and
	 * dragEnd sets it back to null.
	 */
	private Annotation dragging;

	FormService formService;

	/**
	 * The form service is fetched once here and kept for the life of this object.
	 */
	public QuizService(PDF pdf) {
		this.pdf = pdf;
		this.formService = pdf.getFormService();
	}

	/**
	 * Grades every item of the group with marks on, then, if the group has a score definition,
	 * computes the score and writes it as the contents of each score widget. Returns every
	 * annotation whose appearance changed so the caller can repaint them in one event.
	 */
	private List<Annotation> collectGroupGrade(QuizGroup group) {
		List<Annotation> annotations = new ArrayList<Annotation>();

		for (int i = 0, len = group.getItemCount(); i<len; i++) {
			QuizItem item = group.getItem(i);

			List<Annotation> markAnnotations =
					gradeItem(item, true);

			if (AssignChecker.isAssigned(markAnnotations)) {
				annotations.addAll(markAnnotations);
			}
		}

		QuizGroupScore score = group.getGroupScore();

		if (score != null) {
			double minScore;

			double perfectScore = score.getPerfectScore();

			int totalCount = group.getItemCount();

			// 만점이 지정되지 않으면 문항 점수의 합을 만점으로 사용
			boolean sumPerfectScore = perfectScore == 0;

			// minScore is the score given to an item without its own: 1 when the perfect score is
			// summed, otherwise the perfect score split over all items, e.g. 100 over 4 items
			// gives 25. totalCount includes chained items that are not scored below.
			if (sumPerfectScore) {
				minScore = 1;
			} else{
				minScore = perfectScore/totalCount;
			}

			int correctCount = 0;
			int incorrectCount = 0;

			double solvedScore = 0;
			double deductionScore = 0;

			for (int i = 0; i<totalCount; i++) {
				QuizItem item = group.getItem(i);

				// Only items for which isFirstItemQuestionGroup is true are scored; their CORRECT
				// result already covers the chained items, because gradeItem uses the recursive
				// isCorrect.
				if (item.isFirstItemQuestionGroup()) {
					double itemScore = item.getItemScore();

					if (itemScore == 0) {
						itemScore = minScore;
					}

					if (item.getResult() == QuizResult.CORRECT) {
						solvedScore+=itemScore;
						correctCount++;
					} else {
						// Any result other than CORRECT, including NOT_READY, counts as incorrect
						// and adds the item's deduction.
						deductionScore += item.getItemDeduction();
						incorrectCount++;
					}

					if (sumPerfectScore) {
						perfectScore+= itemScore;
					}
				}
			}

			// Percentage of the perfect score earned before deductions, e.g. 80 solved of 100
			// gives 80.0.
			double rate = (solvedScore / perfectScore) * 100;
			String format = score.getFormat();
			String yourScore;

			// Every tag gets an int-truncated value, e.g. format "<S>/<P> (<R>%)" with 80 solved,
			// 5 deducted and a perfect 100 gives "75/100 (80%)". <S> is replaced before <SC> and
			// <SW>, which it does not match.
			if (AssignChecker.isAssigned(format)) {

				yourScore = format.replace("<P>", (int)perfectScore+"")
						.replace("<S>", ((int)(solvedScore-deductionScore)+""))
						.replace("<SC>", (int)solvedScore+"")
						.replace("<SW>", (int)deductionScore+"")
						.replace("<C>", correctCount+"")
						.replace("<W>", incorrectCount+"")
						.replace("<T>", totalCount+"")
						.replace("<R>", (int)rate+"")
				;
			} else {
				// Without a format the raw doubles are used, e.g. "80.0/100.0(80.0%)", and
				// deductions are left out.
				yourScore = solvedScore+"/"+perfectScore+"("+rate+"%)";
			}

			// Every widget of the score field gets the same text and is added to the repaint list.
			FormField scoreField = score.getScore();

			if (scoreField != null) {
				List<Annotation> targetAnnotations
						= formService.getFieldAnnotations(scoreField);

				if (AssignChecker.isAssigned(targetAnnotations)) {
					for (Annotation annot : targetAnnotations) {
						annot.setContents(yourScore);
					}

					annotations.addAll(targetAnnotations);
				}
			}
		}

		return annotations;
	}

	/**
	 * Sets the item back to NOT_READY and clears the drawing info on its question and answer
	 * widgets, then does the same for each item chained after it. Returns all those widgets so
	 * callers can repaint them.
	 */
	private List<Annotation> resetItem(QuizItem item) {
		item.setResult(QuizResult.NOT_READY);

		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		if (AssignChecker.isAssigned(item.getQuestion())) {
			List<Annotation> annotations =
					formService.getFieldAnnotations(item.getQuestion());

			if (AssignChecker.isAssigned(annotations)) {
				markAnnotations.addAll(annotations);
			}
		}

		List<FormField> answers = item.getAnswers();

		for (FormField field : answers) {
			List<Annotation> annotations = formService.getFieldAnnotations(field);

			if (AssignChecker.isAssigned(annotations)) {
				markAnnotations.addAll(annotations);
			}
		}

		for (Annotation each : markAnnotations) {
			each.setQuizDrawingInfo(null);
		}

		if (item.hasNextQuestionGroupItem()) {
			List<Annotation> nextMarkAnnotations =
					resetItem(item.getNextQuestionGroup());

			if (!nextMarkAnnotations.isEmpty()){
				markAnnotations.addAll(nextMarkAnnotations);
			}
		}

		return markAnnotations;
	}

	/**
	 * Resets the item, grades it with the recursive isCorrect and stores CORRECT or WRONG. When
	 * annotationMark is set and isFirstItemQuestionGroup is true, it marks the question widgets
	 * correct or incorrect, may add correct-answer hints, and then grades the next chained item
	 * the same way. Returns every widget whose drawing info it set.
	 */
	private List<Annotation> gradeItem(QuizItem item, boolean annotationMark) {
		// The reset clears earlier marks first; its returned list is not kept, because the widgets
		// that get new marks are collected below.
		resetItem(item);

		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		ButtonField question = item.getQuestion();

		// Without a question the item stays NOT_READY from the reset, and items chained after it
		// are not graded from here.
		if (AssignChecker.isEmpty(question)) {
			return markAnnotations;
		}

		boolean isCorrect = isCorrect(item);

		item.setResult(isCorrect ? QuizResult.CORRECT
				: QuizResult.WRONG);

		if (annotationMark
				&& item.isFirstItemQuestionGroup()) {
			List<Annotation> annotations =
					formService.getFieldAnnotations(question);

			if (AssignChecker.isAssigned(annotations)) {
				QuizDrawingInfo info = new QuizDrawingInfo();

				if (isCorrect) {
					info.setCorrect(true);
				} else {
					info.setIncorrct(true);
				}

				for (Annotation annot : annotations) {
					annot.setQuizDrawingInfo(info);
				}

				markAnnotations.addAll(annotations);
			}
		}

		// 정답과 다른 경우 답안제시
		if (item.isGradetimeShowCorrect() &&
				(!LibConfiguration.QUIZ_SHOW_ANSWER_FOR_ONLY_INCORRECT
						|| !isCorrect(item,false))) {

			// When QUIZ_SHOW_ANSWER_FOR_ONLY_INCORRECT is set, hints appear only if this item on
			// its own (non-recursive check) is wrong; otherwise they appear whenever the question
			// allows it. The form of the hint depends on the item type.
			QuizType itemType = item.getItemType();

			// 체크/라디오 일 경우 정답 유닛을 표시.
			if (itemType == QuizType.MULTI_CHECK
					|| itemType == QuizType.SINGLE_RADIO) {
				// For check and radio items, the widgets whose export value matches the correct
				// answer are marked as the correct options.
				List<ButtonWidgetAnnotation> correctAnswers = null;

				if (itemType == QuizType.MULTI_CHECK) {
					correctAnswers = getCorrectForMultiCheckQuiz(item);
				} else if (itemType == QuizType.SINGLE_RADIO) {
					correctAnswers = getCorrectForSingleRadioQuiz(item);
				}

				if (AssignChecker.isAssigned(correctAnswers)) {
					for (ButtonWidgetAnnotation annot : correctAnswers) {
						QuizDrawingInfo info = new QuizDrawingInfo();
						info.setCorrectOption(true);

						annot.setQuizDrawingInfo(info);

						markAnnotations.add(annot);
					}
				}
			} else if (itemType == QuizType.LINE) {
				// For line items the correct answer is looked up among the combo's option values
				// and its position becomes the drawing index, e.g. options [a, b, c] with answer b
				// give index 1; no match leaves the widgets unmarked.
				ComboField target = (ComboField) item.getSingleAnswer();
				String answer = getQuizCorrectAnswerInfo(item);
				List<FormFieldOption> options = target.getOptions();
				int index = -1;

				for (int i = 0, len = options.size(); i<len; i++) {
					if (options.get(i).getValue().equals(answer)) {
						index = i;
						break;
					}
				}

				if (index >= 0) {
					List<Annotation> annotations =
							formService.getFieldAnnotations(target);

					if (AssignChecker.isAssigned(annotations)) {
						for (Annotation annot : annotations) {
							QuizDrawingInfo info = new QuizDrawingInfo();
							info.setIndex(index);
							annot.setQuizDrawingInfo(info);

							markAnnotations.add(annot);
						}
					}
				}
			} else { // 주관식.
				// Text items get each answer block shown on the answer field at the same position,
				// e.g. "x^y" with three fields shows x and y on the first two; extra fields or
				// extra blocks are skipped.
				String[] answers = getQuizCorrectAnswerInfo(item).split
						("\\" + QuizService.QUIZ_MULTIANSWER_DELIMITER);

				List<FormField> targets = item.getAnswers();

				for (int i = 0, len = Math.min(targets.size(), answers.length); i<len; i++) {
					FormField target = targets.get(i);

					List<Annotation> annotations =
							formService.getFieldAnnotations(target);

					if (AssignChecker.isAssigned(annotations)) {
						for (Annotation annot : annotations) {
							QuizDrawingInfo info = new QuizDrawingInfo();
							info.setText(answers[i]);

							annot.setQuizDrawingInfo(info);

							markAnnotations.add(annot);
						}
					}
				}
			}
		}

		// Chained items are graded with the same annotationMark, and their marked widgets are
		// added to this item's list.
		if (item.hasNextQuestionGroupItem()) {
			List<Annotation> nextMarkAnnotations =
					gradeItem(item.getNextQuestionGroup(), annotationMark);

			if (!AssignChecker.isEmpty(nextMarkAnnotations)){
				markAnnotations.addAll(nextMarkAnnotations);
			}
		}

		return markAnnotations;
	}

	/**
	 * One skip list is shared across all groups, so a widget reached from several items or groups
	 * starts its animations only once per refresh.
	 */
	private void refreshGroups(List<QuizGroup> groups) {
		if (!AssignChecker.isAssigned(groups)) {
			return;
		}

		List<Annotation> skipAnnotations = new ArrayList<Annotation>();

		for (QuizGroup group : groups) {
			refreshGroup(group, skipAnnotations);
		}
	}

	/**
	 * A null skip list is replaced with a new empty one, so single-group callers can pass null.
	 */
	private void refreshGroup(QuizGroup group, List<Annotation> skipAnnotations) {
		if (!AssignChecker.isAssigned(group)) {
			return;
		}

		if (skipAnnotations == null) {
			skipAnnotations = new ArrayList<Annotation>();
		}

		for (int i = 0, len = group.getItemCount(); i<len; i++) {
			QuizItem item = group.getItem(i);

			refreshItem(item, skipAnnotations);
		}
	}

	/**
	 * Starts the linked animations on the item's question widgets according to its current result;
	 * only this item's question is looked at, and widgets that are not FormFieldWidget are
	 * skipped.
	 */
	private void refreshItem(QuizItem item, List<Annotation> skipAnnotations) {
		if (!AssignChecker.isAssigned(item)) {
			return;
		}

		if (skipAnnotations == null) {
			skipAnnotations = new ArrayList<Annotation>();
		}

		// Exactly one of these flags is true for NOT_READY, CORRECT or WRONG; any other result
		// starts no animation.
		boolean reset = item.getResult() == QuizResult.NOT_READY;
		boolean correct = item.getResult() == QuizResult.CORRECT;
		boolean wrong = item.getResult() == QuizResult.WRONG;

		if (AssignChecker.isAssigned(item.getQuestion())) {
			List<Annotation> annotations =
					formService.getFieldAnnotations(item.getQuestion());

			if (AssignChecker.isAssigned(annotations)) {
				for (Annotation annot : annotations) {
					if (skipAnnotations != null
							&& skipAnnotations.contains(annot)) {
						continue;
					}

					if (!(annot instanceof FormFieldWidget)) {
						continue;
					}

					FormFieldWidget widget = (FormFieldWidget) annot;

					// 정답 애니메이션: 리셋이거나 정답일 때 실행
					if(widget.getCorrectAnswerAnimationRef() > 0 && (reset || correct)) {
						// A reference above 0 names a linked animation object on the widget's
						// page; the last argument is 1 on reset and 2 when the result matches, so
						// a reset sends 1 to both the correct and the wrong animation.
						final PDF.Viewer viewer
								= pdf.getViewer();
						if (viewer != null) {
							viewer.requestInvokeLinkedAnimationObject(
									annot.getPage(), widget
											.getCorrectAnswerAnimationRef(),
									reset ? 1 : 2);
						}
					}

					// 오답 애니메이션: 리셋이거나 오답일 때 실행
					if(widget.getWrongAnswerAnimationRef() > 0 && (reset || wrong)) {
						final PDF.Viewer viewer
								= pdf.getViewer();
						if (viewer != null) {
							viewer.requestInvokeLinkedAnimationObject(
									annot.getPage(), widget
											.getWrongAnswerAnimationRef(),
									reset ? 1 : 2);
						}
					}

					// The widget is remembered after both checks, so a later item sharing it skips
					// it.
					skipAnnotations.add(annot);
				}
			}
		}
	}

	/**
	 * Shows or hides a toggle layer and records its on state; returns false and changes nothing
	 * when the layer is already in the requested state. For a layer marked initially hidden, on
	 * means alpha 255, and for any other layer on means alpha 0.
	 */
	private boolean setToggleLayerState(Context context, Annotation target, boolean on) {
		if (target.isQuizToggleLayerOnState() == on) {
			return false;
		}

		boolean seeThrough;

		if (target.isQuizToggleLayerInitialHidden()) {
			seeThrough = on;
		} else {
			seeThrough = !on;
		}

		// With QUIZ_SAVE_TOGGLELAYER_STATE the alpha goes through the annotation service together
		// with the context; otherwise it is only set on the annotation object.
		if (LibConfiguration.QUIZ_SAVE_TOGGLELAYER_STATE) {
			pdf.getAnnotationService().updateAnnotationTransparency(context,
					target, seeThrough ? 255 : 0);
		} else {
			target.setAlpha(seeThrough ? 255 : 0);
		}

		// Turning off a TTS-target layer that has contents starts a new TTSService; the callback
		// given to init speaks the contents and then destroys the service.
		if (!on && target.isQuizTTSTarget() && AssignChecker.isAssigned(target.getContents())) {
			final TTSService tts = new TTSService();
			tts.init(context, Locale.getDefault(), new Runnable() {
				@Override
				public void run() {
					tts.speech(context, target.getContents());
					tts.destroy();
				}
			});
		}

		// The on state is written last, after the alpha change, and is what later calls compare
		// against.
		target.setQuizToggleLayerOnState(on);

		return true;
	}

	/**
	 * A layer counts as pending when its reset group is 0 or less, it is visible, it is
	 * group-independent and it is still off; onQuizToggleLayerTapped uses this to decide whether
	 * the shared state of an in-unison group turns on.
	 */
	private static boolean isToggleLayerPending(Annotation annotation) {
		if (annotation.getQuizToggleLayerResetGroup() > 0) {
			return false;
		}

		if (!annotation.isVisible()) {
			return false;
		}

		if (!annotation.isQuizToggleLayerGroupIndependent()) {
			return false;
		}

		return !annotation.isQuizToggleLayerOnState();
	}

	/**
	 * Resets every item of the group as resetItem does and empties the contents of the score
	 * widgets; typed field values are left in place. Returns all affected widgets.
	 */
	private List<Annotation> clearGroupScores(QuizGroup group) {
		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		for (int i = 0, len = group.getItemCount(); i<len; i++) {
			QuizItem item = group.getItem(i);

			List<Annotation> itemMarkAnnotations = resetItem(item);

			if (AssignChecker.isAssigned(itemMarkAnnotations)) {
				markAnnotations.addAll(itemMarkAnnotations);
			}
		}

		QuizGroupScore score = group.getGroupScore();

		if (score != null) {
			FormField scoreField = score.getScore();

			if (scoreField != null) {
				List<Annotation> targetAnnotations
						= formService.getFieldAnnotations(scoreField);

				if (AssignChecker.isAssigned(targetAnnotations)) {
					for (Annotation annot : targetAnnotations) {
						annot.setContents("");
					}

					markAnnotations.addAll(targetAnnotations);
				}
			}
		}

		return markAnnotations;
	}

	/**
	 * Opens or resets every toggle layer on the page picked by the flags: clicker layers when
	 * byClicker and knowledge-tap layers when byKnowledgeTap. Opening turns them on; resetting
	 * turns clicker layers off and knowledge-tap layers to their initial-open value. Returns the
	 * layers whose state changed, or null when the page has no annotations.
	 */
	public List<Annotation> changeStateQuizToggleLayer(Context context, int page,
	                                 boolean byKnowledgeTap, boolean byClicker, boolean reset) {
		AnnotationService annotationService = pdf.getAnnotationService();

		// The page's annotations are looked up first when that has not happened yet, so the cached
		// list read next is filled.
		if (!annotationService.isAnnotationsLookupProcessed(page)) {
			annotationService.lookupAnnotations(page);
		}

		List<Annotation> annotations = annotationService.getAnnotationsFromCached(page);

		if (AssignChecker.isEmpty(annotations)) {
			return null;
		}

		List<Annotation> stateChanged = new ArrayList<Annotation>();

		for (Annotation annotation : annotations) {
			boolean handle = false;

			if (byClicker && annotation.isQuizToggleLayerClicker()) {
				handle = true;
			}

			if (byKnowledgeTap && annotation.isQuizToggleLayerKnowledgeTap()) {
				handle = true;
			}

			if (handle) {
				if (reset) {
					boolean on = false;

					// A layer that is both a clicker and a knowledge tap, reset with both flags
					// set, takes its initial-open value.
					if (byKnowledgeTap && annotation.isQuizToggleLayerKnowledgeTap()) {
						on = annotation.isQuizToggleLayerInitialOpen();
					}

					if (setToggleLayerState(context, annotation, on)) {
						stateChanged.add(annotation);
					}
				} else {
					if (setToggleLayerState(context, annotation, true)) {
						stateChanged.add(annotation);
					}
				}
			}
		}

		return stateChanged;
	}

	/**
	 * Ends a line drag: for a combo widget, the first line destination hit at (x, y) selects the
	 * combo option at that destination's index; the drawn drag line is cleared whether or not
	 * anything was hit.
	 */
	public void dragEnd(float pageScale, float x, float y) {
		if (dragging == null) {
			return;
		}

		if (dragging instanceof ComboWidgetAnnotation) {
			ComboWidgetAnnotation target = (ComboWidgetAnnotation) dragging;

			List<RectangleSelection> lineDests = target.getLineDests();

			if (AssignChecker.isAssigned(lineDests)) {
				for (int i = 0, len = lineDests.size(); i<len; i++) {
					RectangleSelection lineDest = lineDests.get(i);

					if (lineDest.hitTest(pageScale, x, y)) {
						formService.update((ComboField) target.getField(), i);
						break;
					}
				}
			}

			target.setLineDragging(null);
		}

		dragging = null;
	}

	public void dragMove(float pageScale, float x, float y) {
		if (dragging == null) {
			return;
		}

		if (dragging instanceof ComboWidgetAnnotation) {
			ComboWidgetAnnotation target = (ComboWidgetAnnotation) dragging;

			// Screen coordinates are divided by pageScale to get page units, e.g. x 300 at scale
			// 1.5 gives 200.
			final PointF p = new PointF(x / pageScale, y / pageScale);

			target.setLineDragging(p);
		}
	}

	/**
	 * Any annotation is accepted, but only combo widgets react in dragMove and dragEnd.
	 */
	public void dragStart(Annotation target) {
		dragging = target;
	}

	/**
	 * Returns the check widgets of the answer fields whose export value is one of the ^-separated
	 * correct answers; null when the item is not MULTI_CHECK or has no correct answer.
	 */
	public List<ButtonWidgetAnnotation> getCorrectForMultiCheckQuiz(QuizItem item) {
		String correctRaw = getQuizCorrectAnswerInfo(item);

		if (item.getItemType() != QuizType.MULTI_CHECK
				|| AssignChecker.isEmpty(correctRaw)) {
			return null;
		}

		List<ButtonWidgetAnnotation> correct
				= new ArrayList<ButtonWidgetAnnotation>();

		for (FormField field : item.getAnswers()) {
			List<Annotation> annotations =
					formService.getFieldAnnotations(field);

			if (AssignChecker.isAssigned(annotations)) {
				for (Annotation each : annotations) {
					if (each instanceof CheckWidgetAnnotation) {
						CheckWidgetAnnotation check = (CheckWidgetAnnotation) each;

						// A check widget counts as correct when its export value equals one of
						// the blocks of the raw answer string.
						if (AssignChecker.inSilently(check.getExportValue(), correctRaw.split(
								"\\" + QUIZ_MULTIANSWER_DELIMITER))) {
							correct.add(check);
						}
					}
				}
			}
		}

		return correct;
	}

	/**
	 * Returns the radio widgets of the single answer field whose export value equals the correct
	 * answer; null when the item is not SINGLE_RADIO or has no correct answer.
	 */
	public List<ButtonWidgetAnnotation> getCorrectForSingleRadioQuiz(QuizItem item) {
		String correctRaw = getQuizCorrectAnswerInfo(item);

		if (item.getItemType() != QuizType.SINGLE_RADIO
				|| AssignChecker.isEmpty(correctRaw)) {
			return null;
		}

		List<Annotation> annotations = formService.getFieldAnnotations
				(item.getSingleAnswer());

		List<ButtonWidgetAnnotation> correct
				= new ArrayList<ButtonWidgetAnnotation>();

		if (AssignChecker.isAssigned(annotations)) {
			for (Annotation each : annotations) {
				if (each instanceof RadioWidgetAnnotation == false) {
					continue;
				}

				RadioWidgetAnnotation check = (RadioWidgetAnnotation) each;

				String exportValue = check.getExportValue();

				// The whole raw answer string is compared, case-sensitively and without splitting,
				// so a radio item has one correct export value.
				if (correctRaw.equals(exportValue)) {
					correct.add(check);
				}
			}
		}

		return correct;
	}

	/**
	 * Returns the answer widgets of LINE items on the page, the annotations that line dragging
	 * works on; null when dragging is off in configuration or there are no quiz groups. The list
	 * is reused while the group list's hash and the page stay the same.
	 */
	public List<Annotation> getDragables(int page) {
		if (!LibConfiguration.QUIZ_DRAGGABLE) {
			return null;
		}

		List<QuizGroup> quizGroups = lookupQuiz();

		if (AssignChecker.isEmpty(quizGroups)) {
			return null;
		}

		// The key has the form hash@page, e.g. "12345@3" for page 3.
		String key = quizGroups.hashCode() + "@" + page;

		if (key.equals(cachedDragKey) && cachedDragables != null) {
			return cachedDragables;
		}

		List<Annotation> result = new ArrayList<Annotation>();

		for (QuizGroup quizGroup : quizGroups) {
			for (int i = 0, len = quizGroup.getItemCount(); i<len; i++) {
				QuizItem item = quizGroup.getItem(i);

				if (QuizType.LINE != item.getItemType()) {
					continue;
				}

				List<Annotation> forms = formService.getFieldAnnotationsInPage(item
						.getSingleAnswer(), page);

				result.addAll(forms);
			}
		}

		cachedDragables = result;

		cachedDragKey = quizGroups.hashCode() + "@" + page;

		return cachedDragables;
	}

	public Annotation getDragging() {
		return dragging;
	}

	/**
	 * Returns the distinct contents of the clicker layers on the page whose group name equals
	 * toggleGroup, in annotation order; each layer's details are looked up first so its contents
	 * are available.
	 */
	public List<String> getQuizClickerGroupContents(int page, String toggleGroup) {
		List<String> result = new ArrayList<String>();

		AnnotationService annotationService = pdf.getAnnotationService();

		if (!annotationService.isAnnotationsLookupProcessed(page)) {
			annotationService.lookupAnnotations(page);
		}

		List<Annotation> annotations = annotationService.getAnnotationsFromCached(page);

		if (AssignChecker.isAssigned(annotations)) {
			for (Annotation annotation : annotations) {
				if (!annotation.isQuizToggleLayerClicker()) {
					continue;
				}

				String group = annotation.getQuizToggleLayerGroupName();

				if (!group.equals(toggleGroup)) {
					continue;
				}

				annotationService.lookupAnnotationDetail(annotation);

				String contents = annotation.getContents();

				if (!result.contains(contents)) {
					result.add(contents);
				}
			}
		}

		return result;
	}

	/**
	 * Returns the distinct group names of the clicker layers on the page, in the order first met.
	 */
	public List<String> getQuizClickerGroups(int page) {
		List<String> result = new ArrayList<String>();

		AnnotationService annotationService = pdf.getAnnotationService();

		if (!annotationService.isAnnotationsLookupProcessed(page)) {
			annotationService.lookupAnnotations(page);
		}

		List<Annotation> annotations = annotationService.getAnnotationsFromCached(page);

		if (AssignChecker.isAssigned(annotations)) {
			for (Annotation annotation : annotations) {
				if (!annotation.isQuizToggleLayerClicker()) {
					continue;
				}

				String group = annotation.getQuizToggleLayerGroupName();

				if (!result.contains(group)) {
					result.add(group);
				}
			}
		}

		return result;
	}


	/**
	 * The correct answer is stored as the export value of the question button; null when the item
	 * has no question.
	 */
	public String getQuizCorrectAnswerInfo(QuizItem item) {
		ButtonField question = item.getQuestion();

		if (AssignChecker.isEmpty(question)) {
			return null;
		}

		return pdf.getSingleAnnotButtonFieldExportValue(question);
	}

	/**
	 * Second-scheme fields use their whole item name as the group name; otherwise the group is the
	 * item name up to its first dot, e.g. item name G1.3 gives G1.
	 */
	public String getQuizGroupName(FormField field) {
		if (v2IsQuizItem(field)) {
			return v2GetQuizItemName(field);
		} else {
			String formName = getQuizItemName(field);

			int dotIndex = formName.indexOf('.');

			return formName.substring(0, dotIndex);
		}
	}

	/**
	 * Removes the prefix and a trailing .Q or .A, or a trailing .A.<more>, e.g. prefix + G1.3.A.2
	 * and prefix + G1.3.Q both give G1.3; String.replace removes every occurrence of the prefix.
	 */
	public String getQuizItemName(FormField f) {
		return f.getTitle().replace(QUIZ_FIELDTITLE_PREFIX, "")
				.replaceAll("\\.[QA]$", "").replaceAll("\\.A\\..+$",
						"");
	}

	/**
	 * Cuts the answer title at its first .A and appends .Q, then finds that title in the form
	 * tree, e.g. prefix + G1.3.A.2 leads to prefix + G1.3.Q.
	 */
	public FormField getQuizQuestionFromAnswer(FormField target) {
		String title = target.getTitle();

		int index = title.indexOf(QUIZ_FIELDTITLE_ANSWER_SUFFIX);

		// Any index below 10, including -1 when the title has no .A, returns null.
		if (index < 10) {
			return null;
		}

		CharSequence beforeAnswer = title.subSequence(0, index);

		String questionTitle = beforeAnswer + QUIZ_FIELDTITLE_QUESTION_SUFFIX;

		return formService.getAcroForm().findByTitle(questionTitle);
	}

	/**
	 * Returns the toggle layers on the target's page that have the same group name, leaving out
	 * the target itself by reference number; null when the target has no group name, and an empty
	 * list when it has no partners.
	 */
	public List<Annotation> getToggleLayerGroupOtherMembers(Annotation target) {
		int page = target.getPage();

		String groupName = target.getQuizToggleLayerGroupName();

		if (AssignChecker.isEmpty(groupName)) {
			return null;
		}

		List<Annotation> members = new ArrayList<Annotation>();

		AnnotationService annotationService = pdf.getAnnotationService();

		if (!annotationService.isAnnotationsLookupProcessed(page)) {
			annotationService.lookupAnnotations(page);
		}

		List<Annotation> annotations = annotationService.getAnnotationsFromCached(page);

		for (Annotation a : annotations) {
			if (a.getRefNo() == target.getRefNo()) {
				continue;
			}

			if (a.isQuizToggleLayer() && groupName.equals(a.getQuizToggleLayerGroupName())) {
				members.add(a);
			}
		}

		return members;
	}

	/**
	 * Builds a plain-text report of correct items per group and in total, e.g. "Group A" then "2 /
	 * 3" and finally "Total 2 / 3". It uses the non-recursive isCorrect so every chained item
	 * counts on its own, and it changes no results or marks.
	 */
	public String grade() {
		List<QuizGroup> quizGroups = lookupQuiz();

		StringBuffer result = new StringBuffer();

		int totalSize = 0;

		int totalCorrect = 0;

		for (QuizGroup quizGroup : quizGroups) {
			int size = quizGroup.getItemCount();

			int correct = 0;

			for (int i = 0, len = quizGroup.getItemCount(); i<len; i++) {
				QuizItem item = quizGroup.getItem(i);

				if (isCorrect(item,false)) {
					correct++;
				}
			}

			result.append("Group " + quizGroup.getGroupName() + "\n\n");

			result.append(correct + " / " + size + "\n\n");

			totalSize += size;

			totalCorrect += correct;
		}

		result.append("Total " + totalCorrect + " / " + totalSize);

		return result.toString();
	}

	/**
	 * True when lookupQuiz finds at least one group, as judged by AssignChecker.isAssigned.
	 */
	public boolean hasQuiz() {
		List<QuizGroup> quizGroups = lookupQuiz();

		return AssignChecker.isAssigned(quizGroups);
	}

	/**
	 * True as soon as any question or answer of any item has a widget on the page.
	 */
	public boolean hasQuiz(int page) {
		List<QuizGroup> quizGroups = lookupQuiz();

		if (AssignChecker.isEmpty(quizGroups)) {
			return false;
		}

		for (QuizGroup quizGroup : quizGroups) {
			for (int i = 0, len = quizGroup.getItemCount(); i<len; i++) {
				QuizItem item = quizGroup.getItem(i);

				if (AssignChecker.isAssigned(item
						.getQuestion())) {
					if (AssignChecker.isAssigned
							(formService.getFieldAnnotationsInPage(item
								.getQuestion(), page))) {
						return true;
					}
				}

				List<FormField> answers = item.getAnswers();

				for (FormField answer : answers) {
					List<Annotation> annotation
							= formService.getFieldAnnotationsInPage(answer, page);

					if (AssignChecker.isAssigned(annotation)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * True as soon as any annotation on the page is a clicker toggle layer.
	 */
	public boolean hasQuizClicker(int page) {
		AnnotationService annotationService = pdf.getAnnotationService();

		if (!annotationService.isAnnotationsLookupProcessed(page)) {
			annotationService.lookupAnnotations(page);
		}

		List<Annotation> annotations = annotationService.getAnnotationsFromCached(page);

		if (AssignChecker.isAssigned(annotations)) {
			for (Annotation annotation : annotations ) {
				if (annotation.isQuizToggleLayerClicker()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Builds a temporary group to grade around one widget. If the target is a form widget, all
	 * items of every group whose area has the same group name are copied in. If that finds
	 * nothing, items matched by name from relatedFields, tried with both naming schemes, are added
	 * once each. groupName only names the new group.
	 */
	public QuizGroup instantLookupQuizGroup(String groupName, Annotation target,
	                                         List<FormField> relatedFields) {
		List<QuizGroup> allQuizGroups = lookupQuiz();

		QuizGroup result = new QuizGroup(groupName);

		if (AssignChecker.isEmpty(allQuizGroups)) {
			return result;
		}

		List<QuizGroup> mapped = new ArrayList<QuizGroup>();

		if (target instanceof FormFieldWidget) {
			FormFieldWidget widget = (FormFieldWidget) target;

			String mappedGroupName = getQuizGroupName(widget.getField());

			for (QuizGroup quizGroup : allQuizGroups) {
				FormField questionField = quizGroup.getGroupArea();

				if (AssignChecker.isAssigned(questionField)) {
					String areaGroupName = getQuizGroupName(questionField);

					if (mappedGroupName.equals(areaGroupName)) {
						for (int i = 0, len = quizGroup.getItemCount(); i<len; i++) {
							result.addItem(quizGroup.getItem(i));
						}

						mapped.add(quizGroup);
					}
				}
			}
		}

		if (result.getItemCount() == 0) {
			for (FormField relatedField : relatedFields) {
				for (QuizGroup quizGroup : allQuizGroups) {
					QuizItem item = quizGroup.find(getQuizItemName(relatedField));

					if (item == null) {
						item = quizGroup.find(v2GetQuizItemName(relatedField));
					}

					if (item != null && !result.contains(item)) {
						result.addItem(item);

						if (!mapped.contains(quizGroup)) {
							mapped.add(quizGroup);
						}
					}
				}
			}
		}

		// The score definition is carried over only when exactly one source group contributed, so
		// items gathered from several groups are graded without writing a score.
		if (mapped.size() == 1) {
			result.setGroupScore(mapped.get(0).getGroupScore());
		}

		return result;
	}

	/**
	 * Grades the temporary group and starts its animations; unlike markGrade, it fires no
	 * appearance-changed event.
	 */
	public void instantMarkGrade(String groupName, Annotation target,
	                             List<FormField> relatedFields) {
		QuizGroup grp = instantLookupQuizGroup(groupName, target, relatedFields);

		collectGroupGrade(grp);

		refreshGroup(grp, null);
	}

	/**
	 * Clears the marks and score of the temporary group and returns the affected widgets so the
	 * caller can repaint them.
	 */
	public List<Annotation> instantUnmarkGrade(Annotation target, List<FormField> relatedFields) {
		QuizGroup grp = instantLookupQuizGroup("", target, relatedFields);

		List<Annotation> annotations = clearGroupScores(grp);

		refreshGroup(grp, null);

		return annotations;
	}

	/**
	 * Recursive form: the item counts as correct only when every item chained after it is correct
	 * too.
	 */
	public boolean isCorrect(QuizItem item) {
		return isCorrect(item, true);
	}

	/**
	 * Compares the typed values with the correct answer stored on the question. With recursive
	 * set, each chained item must also be correct. MULTI_TEXT and MULTI_CHECK split the answer at
	 * ^, and other types compare the single answer field's value with the whole string.
	 */
	public boolean isCorrect(QuizItem item, boolean recursive) {
		boolean correctGroup = true;
		String correctAnswer = getQuizCorrectAnswerInfo(item);

		if (recursive && item.hasNextQuestionGroupItem()) {
			correctGroup = isCorrect(item.getNextQuestionGroup());
		}

		QuizType itemType = item.getItemType();

		if (itemType == QuizType.MULTI_TEXT) {
			List<FormField> answers = item.getAnswers();

			// Order-free check: each non-empty typed value is removed from the answer string
			// wherever it appears, and the item is correct when only delimiters and whitespace
			// remain, e.g. "cat^dog" with typed "dog" and "cat" leaves "^", then an empty string.
			if (item.isOptionAnswerIgnoreOrder()) {
				if (item.isOptionAnswerIgnoreCase()) {
					correctAnswer = correctAnswer.toLowerCase();
				}

				for (FormField answer : answers) {
					String typed = answer.getValue();

					if (!AssignChecker.isEmpty(typed)) {
						if (item.isOptionAnswerIgnoreCase()) {
							typed = typed.toLowerCase();
						}

						correctAnswer =
								correctAnswer.replace(typed, "");
					}
				}

				// Lowercasing ^ leaves it unchanged, so both branches remove the same character.
				String etc = correctAnswer.replace(
						item.isOptionAnswerIgnoreCase()
								? QUIZ_MULTIANSWER_DELIMITER.toLowerCase() : QUIZ_MULTIANSWER_DELIMITER,
						"");

				return correctGroup && AssignChecker.isEmpty(etc.trim());
			} else {
				// Ordered check: each field must equal the block at its position. More fields than
				// blocks fails, and fewer fields passes, e.g. "a^b^c" with two fields holding a
				// and b is correct.
				String[] answerBlocks = correctAnswer.split("\\" + QuizService
						.QUIZ_MULTIANSWER_DELIMITER);

				for (int i = 0, len = answers.size(); i<len; i++) {
					FormField answer = answers.get(i);

					String typed = answer.getValue();

					if (i >= answerBlocks.length) {
						return false;
					}

					String fixedAnswer = answerBlocks[i];

					if (item.isOptionAnswerIgnoreCase()) {
						if (typed != null) {
							typed = typed.toLowerCase();
						}

						if (fixedAnswer != null) {
							fixedAnswer = fixedAnswer.toLowerCase();
						}
					}

					if (!fixedAnswer.equals(typed)) {
						return false;
					}
				}

				return correctGroup;
			}
		} else if (itemType == QuizType.MULTI_CHECK) {
			// The non-null checked values must match the blocks as a multiset: same count, and
			// each block removes one equal value, e.g. blocks [A, C] with A and C checked passes,
			// while A alone fails on the count.
			String[] corrrectValues = correctAnswer.split("\\" + QuizService
					.QUIZ_MULTIANSWER_DELIMITER);

			List<FormField> answers = item.getAnswers();

			List<String> actual = new ArrayList<String>();

			for (FormField answer : answers) {
				String value = answer.getValue();

				if (AssignChecker.isAssigned(value)) {
					actual.add(value);
				}
			}

			if (corrrectValues.length != actual.size()) {
				return false;
			}

			for (String it : corrrectValues) {
				if (!actual.remove(it)) {
					return false;
				}
			}

			return correctGroup && AssignChecker.isEmpty(actual);
		} else {
			// A single answer fails on a null value; case is ignored only when the question's
			// ignore-case option is set, which lookupQuiz defaults to true.
			FormField typedField = item.getSingleAnswer();

			String value = typedField.getValue();

			if (!correctGroup) {
				return false;
			}

			if (value == null) {
				return false;
			}

			if (item.isOptionAnswerIgnoreCase()) {
				return value.equalsIgnoreCase(correctAnswer);
			} else {
				return value.equals(correctAnswer);
			}
		}
	}

	/**
	 * Tells whether a requested state would change nothing: STOP on a layer already off, PLAY on
	 * one already on, and NONE on an on layer of a mutually exclusive group. RESET and unknown
	 * codes are never ignored.
	 */
	public boolean isIgnoreQuizToggleLayerState(Annotation annotation, int state) {
		switch (state) {
		// stop
		case QUIZ_TOGGLELAYER_STATE_STOP:

			if (!annotation.isQuizToggleLayerOnState()) {
				return true;
			}

			break;

		// play
		case QUIZ_TOGGLELAYER_STATE_PLAY:

			if (annotation.isQuizToggleLayerOnState()) {
				return true;
			}

			break;

		// none
		case QUIZ_TOGGLELAYER_STATE_NONE:
			if (QUIZ_TOGLLELAYER_GROUPTYPE_MUTUALLYEXCLUSIVE_CHECK_VALUE
					.equals(annotation.getQuizToggleLayerGroupType())) {
				if (annotation.isQuizToggleLayerOnState()) {
					return true;
				}
			}

			break;

		// reset
		case QUIZ_TOGGLELAYER_STATE_RESET:

			return false;

		default:
			return false;
		}

		return false;
	}

	/**
	 * Case-sensitive prefix test on the field title; only such fields are read by lookupQuiz.
	 */
	public boolean isQuiz(FormField formField) {
		String tagName = formField.getTitle();

		boolean startsWith = tagName.startsWith(QUIZ_FIELDTITLE_PREFIX);

		return startsWith;
	}

	/**
	 * 정답 필드 여부 확인을 위한 함수
	 */
	public boolean isQuizAnswer(FormField field) {
		if (!isQuiz(field)) {
			return false;
		}

		// Answer titles end in .A or end in .A. followed by more text, e.g. prefix + G1.3.A or
		// prefix + G1.3.A.2.
		return field.getTitle().endsWith(QUIZ_FIELDTITLE_ANSWER_SUFFIX)
				|| RegexUtil.testInclude(field.getTitle(),
				"\\.A\\..+$");
	}

	public boolean isQuizArea(FormField formField) {
		if (!isQuiz(formField)) {
			return false;
		}

		return formField.getTitle().endsWith(QUIZ_FIELDTITLE_AREA_SUFFIX);
	}

	public boolean isQuizQuestion(FormField formField) {
		return isQuiz(formField) && formField.getTitle().endsWith(QUIZ_FIELDTITLE_QUESTION_SUFFIX);
	}

	/**
	 * A score field must also be a TextField, since its widgets receive the score text as
	 * contents.
	 */
	public boolean isQuizScore(FormField formField) {
		if (!isQuiz(formField)) {
			return false;
		}

		if (formField instanceof TextField == false) {
			return false;
		}

		return formField.getTitle().endsWith(QUIZ_FIELDTITLE_SCORE_SUFFIX);
	}

	/**
	 * True when the target itself was invoked, or, for a target that is not group-independent,
	 * when any partner that is not group-independent was invoked.
	 */
	public boolean isQuizToggleLayerGorupInvoked(Annotation target) {
		if (target.isQuizToggleLayerInvoked()) {
			return true;
		}

		if (target.isQuizToggleLayerGroupIndependent()) {
			return false;
		}

		List<Annotation> others = getToggleLayerGroupOtherMembers(target);

		if (AssignChecker.isAssigned(others)) {
			for (Annotation other : others) {
				if (other.isQuizToggleLayerInvoked() &&
						!other.isQuizToggleLayerGroupIndependent()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * True when any answer of this item, or of any item chained after it, has a value that
	 * AssignChecker.isAssigned accepts.
	 */
	public boolean isTryed(QuizItem item) {
		QuizType type = item.getItemType();

		boolean previousTried = false;

		if (item.hasNextQuestionGroupItem()) {
			previousTried = isTryed(item.getNextQuestionGroup());
		}

		if (type == QuizType.MULTI_TEXT || type == QuizType.MULTI_CHECK) {
			List<FormField> answers = item.getAnswers();

			for (FormField answer : answers) {
				String value = answer.getValue();

				if (AssignChecker.isAssigned(value)) {
					return true;
				}
			}

			return previousTried;
		} else {
			FormField field = item.getSingleAnswer();

			String value = field.getValue();

			return previousTried || AssignChecker.isAssigned(value);
		}
	}

	/**
	 * Reads a boolean viewer option from page 0's piece info, passing true as the last argument.
	 */
	public boolean isViewerOptionCheckOnClick() {
		return pdf.pagePieceInfoGetBooleanValue(0, QUIZ_VIEWEROPTION_INFONAME,
				QUIZ_VIEWEROPTION_CHECKONCLICK_CHECK_KEY, true);
	}

	/**
	 * Scans the form fields once per document state and returns the quiz groups, each holding
	 * typed items with their options and question chains; see the steps below for the rules.
	 */
	public List<QuizGroup> lookupQuiz() {
		String uid = pdf.getUnsafeUidForCurrentStateCaching();

		// The cache is used only when the uid matches and the cached list is non-empty, so a
		// document without quizzes is rescanned on each call.
		if (uid.equals(cachedUid)) {
			if (cachedGroups != null && cachedGroups.size() > 0) {
				return cachedGroups;
			}
		}

		List<QuizGroup> quizGroups = new ArrayList<QuizGroup>();

		// Non-education documents and documents without an AcroForm return an empty list that is
		// not cached.
		if (!pdf.isEdupdf()) {
			return quizGroups;
		}

		FormField acroForm = formService.getAcroForm();

		if (acroForm == null) {
			return quizGroups;
		}

		List<FormField> fields = acroForm.getList(true);

		Map<String, QuizGroup> groupMap = new HashMap<String, QuizGroup>();

		// Fields are sorted by index so items and their answers are added in field order, which is
		// the order positional grading and solve rely on.
		Collections.sort(fields, new Comparator<FormField>() {
			@Override
			public int compare(FormField lhs, FormField rhs) {
				return lhs.getIndex() - rhs.getIndex();
			}
		});

		for (FormField field : fields) {
			if (!isQuiz(field)) {
				continue;
			}

			// A group is created the first time its name is seen and kept in both the map and the
			// ordered list.
			String groupName = getQuizGroupName(field);

			QuizGroup group = groupMap.get(groupName);

			if (group == null) {
				group = new QuizGroup(groupName);

				groupMap.put(groupName, group);

				quizGroups.add(group);
			}

			// A score field defines the group score; a second score field in the same group
			// replaces the first.
			if (isQuizScore(field)) {
				QuizGroupScore groupScore = new QuizGroupScore();
				groupScore.setScore(field);

				groupScore.setPerfectScore(
						formService.getFieldRealValue(field,
								QUIZ_KEY_SCORE_FOR_PERFECT));

				groupScore.setQuestionHasIndependentScore(
						formService.getFieldBooleanValue(field,
								QUIZ_KEY_SCORE_OPTION_HAS_INDEPENDENT_SCORE,
										false));

				groupScore.setFormat(
						formService.getFieldStringValue(field,
								QUIZ_KEY_SCORE_FORMAT));

				group.setGroupScore(groupScore);

				continue;
			}

			if (isQuizArea(field)) {
				groupMap.get(groupName).setGroupArea(field);

				continue;
			}


			String itemName;

			if (v2IsQuizItem(field)) {
				itemName = v2GetQuizItemName(field);
			} else {
				itemName = getQuizItemName(field);
			}

			QuizItem item = group.find(itemName);

			if (item == null) {
				item = new QuizItem(itemName);

				group.addItem(item);
			}

			// A field that is neither question nor answer still creates an item, which is removed
			// below because it has no answers.
			if (isQuizQuestion(field)) {
				item.setQuestion((ButtonField) field);
			} else if (isQuizAnswer(field)) {
				item.addAnswer(field);
			}

		}

		// Second pass: fields fetched per group through getFormFieldsForQuizGroup are added only
		// when they use the second title scheme; items are found by name first, so existing items
		// are extended.
		for (QuizGroup group : quizGroups) {
			for (FormField field : pdf
					.getFormFieldsForQuizGroup(QUIZ_FIELDTITLE_PREFIX
							+ group.getGroupName())) {
				if (v2IsQuizItem(field)) {
					String itemName = v2GetQuizItemName(field);

					QuizItem item = group.find(itemName);

					if (item == null) {
						item = new QuizItem(itemName);

						group.addItem(item);
					}

					if (isQuizQuestion(field)) {
						item.setQuestion((ButtonField) field);
					} else if (isQuizAnswer(field)) {
						item.addAnswer(field);
					}
				}
			}
		}

		for (QuizGroup group : quizGroups) {
			// Items are walked backwards so removing one does not shift the items still to be
			// visited.
			for (int i = group.getItemCount() - 1; i >= 0; i--) {
				QuizItem item = group.getItem(i);

				if (AssignChecker.isEmpty(item.getAnswers())) {
					group.removeItem(item);

					continue;
				}

				QuizItem.QuizType itemType = QuizItem.QuizType.UNKNOWN;

				ButtonField question = item.getQuestion();
				// An item without a question is not removed here, but it gets no options and no
				// type.
				if(question == null)
					continue;
				item.setItemScore(formService.getFieldRealValue(question,
						QUIZ_KEY_SCORE_FOR_ITEM));

				item.setItemDeduction(formService.getFieldRealValue(question,
						QUIZ_KEY_DEDUCTION_FOR_ITEM));

				item.setGradetimeShowCorrect(formService.getFieldBooleanValue
						(question, QUIZ_KEY_ANSWER_GRADETIME_SHOW_CORRECT,
								true));

				item.setOptionAnswerIgnoreOrder(formService.getFieldBooleanValue
						(question, QUIZ_KEY_ANSWER_OPTION_IGNORE_ORDER,
								false));

				item.setOptionAnswerIgnoreCase(formService.getFieldBooleanValue
						(question, QUIZ_KEY_ANSWER_OPTION_IGNORE_CASE,
								true));

				String type = formService.getFieldNameValue
						(question, QUIZ_KEY_TYPE);

				// The type value decides first; otherwise the class of the single answer field
				// does, e.g. no type value and a RadioField answer gives SINGLE_RADIO.
				if (QUIZ_TYPE_VALUE_CHECK.equals(type)) {
					itemType = QuizItem.QuizType.MULTI_CHECK;
				} else if (QUIZ_TYPE_VALUE_MULTITEXT.equals(type)) {
					itemType = QuizItem.QuizType.MULTI_TEXT;
				} else if (QUIZ_TYPE_VALUE_LINE.equals(type)) {
					itemType = QuizItem.QuizType.LINE;
				} else if (QUIZ_TYPE_VALUE_SPOTDIFFERENCE.equals(type)) {
					itemType = QuizItem.QuizType.SPOT_DIFFERENCE;
				} else {
					FormField answer = item.getSingleAnswer();

					if (answer instanceof TextField) {
						itemType = QuizItem.QuizType.SINGLE_TEXT;
					} else if (answer instanceof RadioField) {
						itemType = QuizType.SINGLE_RADIO;
					} else if (answer instanceof ComboField) {
						itemType = QuizType.SINGLE_COMBO;
					}
				}

				// Items whose type stays UNKNOWN are dropped from the group.
				if (itemType == QuizType.UNKNOWN) {
					group.removeItem(item);
				} else {
					item.setItemType(itemType);
				}
			}
		}

		// 영역이 없는 그룹끼리 공유하는 문항 묶음
		Map<String, ArrayList<QuizItem>> sharedQuestionGroup = new HashMap<String, ArrayList<QuizItem>>();

		// A group with an area gets its own map, so its chains stay inside it; groups without an
		// area share one map, so items with the same QUIZ_KEY_GROUP value chain across them.
		Map<String, ArrayList<QuizItem>> ungroupedQuestionGroup;

		for (QuizGroup group : quizGroups) {

			if (group.getGroupArea() != null) {
				ungroupedQuestionGroup = new HashMap<String, ArrayList<QuizItem>>();
			} else {
				ungroupedQuestionGroup = sharedQuestionGroup;
			}

			for (int i = 0, len = group.getItemCount(); i<len; i++) {
				QuizItem item = group.getItem(i);

				if (item == null || item.getQuestion() == null) {
					continue;
				}

				ButtonField questionField = item.getQuestion();

				String questionGroup = formService.getFieldNameValue(questionField,
						QUIZ_KEY_GROUP);

				if (AssignChecker.isEmpty(questionGroup)) {
					continue;
				}

				ArrayList<QuizItem> qns = null;

				if (ungroupedQuestionGroup.containsKey(questionGroup)) {
					qns = ungroupedQuestionGroup.get(questionGroup);
				} else {
					qns = new ArrayList<QuizItem>();

					ungroupedQuestionGroup.put(questionGroup, qns);
				}

				// Items are linked in group and item order: each new item points back to the last
				// one seen with the same value, which points forward to it, e.g. X, Y and Z
				// sharing a value form X, Y, Z with only X lacking a previous item.
				if (qns.size() > 0) {
					QuizItem prevQn = qns.get(qns.size() - 1);

					item.setPrivousQuestionGroup(prevQn);

					prevQn.setNextQuestionGroup(item);
				}

				item.setQuestionGroupName(questionGroup);

				qns.add(item);
			}
		}

		// The uid is read again and stored with the groups, so the next call can reuse them while
		// the document state is unchanged.
		cachedGroups = quizGroups;

		cachedUid = pdf.getUnsafeUidForCurrentStateCaching();

		return cachedGroups;
	}

	/**
	 * Returns each group that has at least one question or answer widget on the page, once per
	 * group and in group order.
	 */
	public List<QuizGroup> lookupQuiz(int page) {
		List<QuizGroup> result = new ArrayList<QuizGroup>();

		List<QuizGroup> groups = lookupQuiz();

		if (AssignChecker.isAssigned(groups)) {
			for (QuizGroup group : groups) {
				for (int i = 0, len = group.getItemCount(); i<len; i++) {
					QuizItem item = group.getItem(i);

					boolean added = false;

					ButtonField question = item.getQuestion();

					if (AssignChecker.isAssigned(question)) {
						if (AssignChecker.isAssigned(
								formService.getFieldAnnotationsInPage(question,
										page))) {
							result.add(group);

							added = true;

							break;
						}
					}

					List<FormField> answers = item.getAnswers();

					if (AssignChecker.isAssigned(answers)) {
						for (FormField answer : answers) {
							if (AssignChecker.isAssigned
									(formService.getFieldAnnotationsInPage
											(answer, page))) {
								result.add(group);

								added = true;

								break;
							}
						}
					}

					if (added) {
						break;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Finds the item that owns the answer field by reference (==), searching only groups present
	 * on the page.
	 */
	public QuizItem lookupQuizItemForAnswer(int page, FormField answer) {
		List<QuizGroup> groups = lookupQuiz(page);

		if (AssignChecker.isAssigned(groups)) {
			for (QuizGroup group : groups) {
				for (int i = 0, len = group.getItemCount(); i<len; i++) {
					QuizItem item = group.getItem(i);

					List<FormField> answers = item.getAnswers();

					if (AssignChecker.isAssigned(answers)) {
						for (FormField eachAnswer : answers) {
							if (eachAnswer == answer) {
								return item;
							}
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Finds the item whose question is the given field by reference (==), searching only groups
	 * present on the page.
	 */
	public QuizItem lookupQuizItemForQuestion(int page, FormField question) {
		List<QuizGroup> groups = lookupQuiz(page);

		if (AssignChecker.isAssigned(groups)) {
			for (QuizGroup group : groups) {
				for (int i = 0, len = group.getItemCount(); i<len; i++) {
					QuizItem item = group.getItem(i);

					if (item.getQuestion() == question) {
						return item;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Grades every group, starts the matching animations, then sends one appearance-changed event
	 * with every changed widget.
	 */
	public void markGrade() {
		List<QuizGroup> groups = lookupQuiz();

		if (AssignChecker.isEmpty(groups)) {
			return;
		}

		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		for (QuizGroup group : groups) {
			List<Annotation> groupMarkAnnotations = collectGroupGrade(group);

			if (AssignChecker.isAssigned(groupMarkAnnotations)) {
				markAnnotations.addAll(groupMarkAnnotations);
			}
		}

		// Animations are refreshed after all grading, so they follow the new results.
		refreshGroups(groups);

		if (AssignChecker.isAssigned(markAnnotations)) {
			AnnotationEvent event = new AnnotationEvent();

			event.currents = markAnnotations;

			pdf.getAnnotationService().fireAnnotationAppearenceChanged(event);
		}
	}

	/**
	 * Same as markGrade() but only for groups with widgets on the page.
	 */
	public void markGrade(int page) {
		List<QuizGroup> groups = lookupQuiz(page);

		if (AssignChecker.isEmpty(groups)) {
			return;
		}

		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		for (QuizGroup group : groups) {
			List<Annotation> groupMarkAnnotations = collectGroupGrade
					(group);

			if (AssignChecker.isAssigned(groupMarkAnnotations)) {
				markAnnotations.addAll(groupMarkAnnotations);
			}
		}

		refreshGroups(groups);

		if (AssignChecker.isAssigned(markAnnotations)) {
			AnnotationEvent event = new AnnotationEvent();

			event.currents = markAnnotations;

			pdf.getAnnotationService().fireAnnotationAppearenceChanged(event);
		}
	}

	/**
	 * Grades one item and its chain, with question marks only when annotationMark is set;
	 * refreshItem then starts animations for this item's question only.
	 */
	public void markGrade(QuizItem item, boolean annotationMark) {
		List<Annotation> markAnnotations = gradeItem(item, annotationMark);

		refreshItem(item, null);

		if (AssignChecker.isAssigned(markAnnotations)) {
			AnnotationEvent event = new AnnotationEvent();

			event.currents = markAnnotations;

			pdf.getAnnotationService().fireAnnotationAppearenceChanged(event);
		}
	}

	/**
	 * Handles a tap on a toggle layer and returns every layer whose state changed. Word-block
	 * layers are left as they are. In-unison groups, mutually exclusive groups and other layers
	 * follow separate rules below.
	 */
	public List<Annotation> onQuizToggleLayerTapped(Context context, Annotation annotation) {
		List<Annotation> stateChanged = new ArrayList<Annotation>();

		List<Annotation> others = getToggleLayerGroupOtherMembers(annotation);

		boolean hasOthers = AssignChecker.isAssigned(others);

		boolean independent = annotation.isQuizToggleLayerGroupIndependent();

		boolean inUnison = QUIZ_TOGGLELAYER_GROUPTYPE_INUNISON_CHECK_VALUE
				.equals(annotation.getQuizToggleLayerGroupType());

		boolean mutuallyExclusive = QUIZ_TOGLLELAYER_GROUPTYPE_MUTUALLYEXCLUSIVE_CHECK_VALUE
				.equals(annotation.getQuizToggleLayerGroupType());

		int resetGroup = annotation.getQuizToggleLayerResetGroup();

		if (annotation.isQuizToggleLayerWordBlock()) {
			return stateChanged;
		}

		if (hasOthers && inUnison) {
			// Independent member of an in-unison group: the tapped layer flips, then the shared
			// state is on only when no independent layer, the tapped one included, is still
			// pending. That state is copied to visible partners that have no reset group and are
			// not independent.
			if (independent) {
				boolean state;

				if (setToggleLayerState(context, annotation, !annotation.isQuizToggleLayerOnState())) {
					stateChanged.add(annotation);

					state = !isToggleLayerPending(annotation);
				} else {
					state = true;
				}

				for (Annotation other : others) {
					if (isToggleLayerPending(other)) {
						state = false;

						break;
					}
				}

				for (Annotation other : others) {
					if (other.getQuizToggleLayerResetGroup() <= 0
							&& other.isVisible()
							&& !other.isQuizToggleLayerGroupIndependent()) {
						if (setToggleLayerState(context, other, state)) {
							stateChanged.add(other);
						}
					}
				}
			} else {
				// Reset group 1 turns on every partner outside reset group 2, and reset group 2
				// turns off every partner outside reset group 1; in both cases the tapped layer
				// keeps its own state.
				if (resetGroup == 1) {
					for (Annotation other : others) {
						if (other.getQuizToggleLayerResetGroup() != 2) {
							if (setToggleLayerState(context, other, true)) {
								stateChanged.add(other);
							}
						}
					}
				} else if (resetGroup == 2) {
					for (Annotation other : others) {
						if (other.getQuizToggleLayerResetGroup() != 1) {
							if (setToggleLayerState(context, other, false)) {
								stateChanged.add(other);
							}
						}
					}
				} else {
					// Otherwise the tapped layer flips and every partner takes its new state.
					if (setToggleLayerState(context, annotation, !annotation
							.isQuizToggleLayerOnState())) {
						stateChanged.add(annotation);
					}

					for (Annotation other : others) {
						if (setToggleLayerState(context, other, annotation
								.isQuizToggleLayerOnState())) {
							stateChanged.add(other);
						}
					}
				}
			}

			return stateChanged;
		} else if (hasOthers && !independent && mutuallyExclusive) {
			// Mutually exclusive: tapping an on layer turns only that layer off, while tapping an
			// off layer turns it on and every partner off.
			if (annotation.isQuizToggleLayerOnState()) {
				if (!setToggleLayerState(context, annotation, false)) {
					return stateChanged;
				}
			} else {
				if (setToggleLayerState(context, annotation, true)) {
					stateChanged.add(annotation);
				}

				for (Annotation other : others) {
					if (setToggleLayerState(context, other, false)) {
						stateChanged.add(other);
					}
				}

				return stateChanged;
			}
		} else {
			// Lone, independent or ungrouped layers simply flip; nothing is reported when the flip
			// does not happen.
			if (!setToggleLayerState(context, annotation, !annotation.isQuizToggleLayerOnState())) {
				return stateChanged;
			}
		}

		// Reached only after the tapped layer's own state changed in one of the two branches
		// above.
		stateChanged.add(annotation);

		return stateChanged;
	}

	/**
	 * Turns on the page's clicker and/or knowledge-tap layers chosen by the flags.
	 */
	public List<Annotation> openQuizToggleLayer(Context context, int page,
												boolean byKnowledgeTap, boolean byClicker) {
		return changeStateQuizToggleLayer(context, page, byKnowledgeTap, byClicker, false);
	}

	/**
	 * Works like unmarkGrade(page) and then also clears the value of every form field behind the
	 * affected widgets, score fields included. Values are cleared after refreshGroups, so the
	 * animations are chosen from the NOT_READY results set by clearGroupScores.
	 */
	public void resetGrade(int page) {
		List<QuizGroup> groups = lookupQuiz(page);

		if (AssignChecker.isEmpty(groups)) {
			return;
		}

		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		for (QuizGroup group : groups) {
			List<Annotation> groupMarkAnnotations = clearGroupScores(group);

			if (AssignChecker.isAssigned(groupMarkAnnotations)) {
				markAnnotations.addAll(groupMarkAnnotations);
			}
		}

		refreshGroups(groups);

		if (AssignChecker.isAssigned(markAnnotations)) {
			for (Annotation annotation : markAnnotations) {
				// 필드 값 지우기
				if(annotation instanceof FormFieldWidget == true) {
					FormField field = ((FormFieldWidget) annotation).getField();
					if(field != null)
						formService.setValue(field, null, false);
				}
			}

			AnnotationEvent event = new AnnotationEvent();

			event.currents = markAnnotations;

			pdf.getAnnotationService().fireAnnotationAppearenceChanged(event);
		}
	}

	/**
	 * Sets the page's chosen layers back: clicker layers off, knowledge-tap layers to their
	 * initial-open value.
	 */
	public List<Annotation> resetQuizToggleLayer(Context context, int page,
											boolean byKnowledgeTap, boolean byClicker) {
		return changeStateQuizToggleLayer(context, page, byKnowledgeTap, byClicker, true);
	}

	/**
	 * Fills the answer fields with the correct answer, sends one appearance event for the changed
	 * widgets, then solves the next chained item the same way.
	 */
	public void solve(QuizItem item) {
		String answerRaw = getQuizCorrectAnswerInfo(item);

		QuizType type = item.getItemType();

		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		if (type == QuizType.MULTI_TEXT) {
			List<FormField> answers = item.getAnswers();

			// Blocks are written by position, e.g. "a^b" fills the first two fields; extra fields
			// or blocks are skipped.
			String[] answerBlocks =
					answerRaw.split("\\" + QUIZ_MULTIANSWER_DELIMITER);

			for (int i = 0, len = Math.min(answers.size(), answerBlocks.length); i<len; i++) {
				FormField answer = answers.get(i);

				List<Annotation> itemMarkAnnotations =
						formService.setValue(answer, answerBlocks[i],
								false);

				if (AssignChecker.isAssigned(itemMarkAnnotations)) {
					markAnnotations.addAll(itemMarkAnnotations);
				}
			}
		} else if (type == QuizType.MULTI_CHECK) {
			List<FormField> answers = item.getAnswers();

			String[] answerBlocks =
					answerRaw.split("\\" + QUIZ_MULTIANSWER_DELIMITER);

			for (int i = 0, len = answers.size(); i < len; i++) {
				FormField answer = answers.get(i);

				// Each check field's export value at index 0 becomes its value when it is one of
				// the answer blocks; fields that do not match are left as they are.
				String name = formService.getExportValue(answer.getTitle(), 0);

				if (AssignChecker.inSilently(name, answerBlocks)) {
					List<Annotation> itemMarkAnnotations =
							formService.setValue(answer, name, false);

					if (AssignChecker.isAssigned(itemMarkAnnotations)) {
						markAnnotations.addAll(itemMarkAnnotations);
					}
				}
			}
		} else {
			// Other types receive the whole raw answer string as their value.
			FormField answer = item.getSingleAnswer();

			List<Annotation> itemMarkAnnotations =
					formService.setValue(answer, answerRaw, false);

			if (AssignChecker.isAssigned(itemMarkAnnotations)) {
				markAnnotations.addAll(itemMarkAnnotations);
			}
		}

		if (AssignChecker.isAssigned(markAnnotations)) {
			AnnotationEvent event = new AnnotationEvent();

			event.currents = markAnnotations;

			pdf.getAnnotationService().fireAnnotationAppearenceChanged(event);
		}

		if (item.hasNextQuestionGroupItem()) {
			solve(item.getNextQuestionGroup());
		}
	}

	/**
	 * Shows an indeterminate, non-cancellable progress dialog when configured, runs
	 * instantMarkGrade on a new thread, then dismisses the dialog and posts afterFinish to the UI
	 * thread.
	 */
	public void uiInstantMarkGrade(Context context,
	                               final Annotation target, final String targetGroupName,
	                               final List<FormField> relatedFields,
	                               final Runnable afterFinish) {
		final ProgressDialog currentProgress =
				LibConfiguration.QUIZ_SHOW_PROCESSING_DIALOG
				? ProgressDialog.show(context, null,
						Message.PROCESSING, true, false, null) : null;

		Thread t = new Thread() {
			@Override
			public void run() {
				instantMarkGrade(targetGroupName, target, relatedFields);

				if (currentProgress != null) {
					currentProgress.dismiss();
				}

				if (afterFinish != null) {
					ThreadUtil.uiRun(afterFinish);
				}
			}
		};

		t.start();
	}

	/**
	 * Same flow as uiInstantMarkGrade but clears the temporary group's marks and score instead.
	 */
	public void uiInstantUnmarkGrade(Context context,
	                                 final Annotation target,
	                                 final List<FormField> relatedFields, final Runnable afterFinish) {
		final ProgressDialog currentProgress =
				LibConfiguration.QUIZ_SHOW_PROCESSING_DIALOG
						? ProgressDialog.show(context, null,
						Message.PROCESSING, true, false, null) : null;

		Thread t = new Thread() {
			@Override
			public void run() {
				instantUnmarkGrade(target, relatedFields);

				if (currentProgress != null) {
					currentProgress.dismiss();
				}

				if (afterFinish != null) {
					ThreadUtil.uiRun(afterFinish);
				}
			}
		};

		t.start();
	}

	/**
	 * Runs markGrade(page) off the UI thread, padded to at least 100 ms, e.g. a 30 ms grade sleeps
	 * 70 ms. With the dialog option the work goes through uiBackgroundExecuteWithProgressDialog,
	 * otherwise a plain thread posts afterFinish to the UI thread.
	 */
	public void uiMarkGrade(Context context, final int page, final Runnable afterFinish) {
		Runnable gradeRunner = new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();

				markGrade(page);

				long elapsed = System.currentTimeMillis() - start;

				if (elapsed < 100) {
					try {
						Thread.sleep(100l - elapsed);
					} catch (Exception ignore) {
						LogUtil.e(ignore);
					}
				}
			}
		};

		if (LibConfiguration.QUIZ_SHOW_PROCESSING_DIALOG) {
			ThreadUtil.uiBackgroundExecuteWithProgressDialog(context,
					Message.PROCESSING, gradeRunner, afterFinish);
		} else {
			Thread t = new Thread() {
				@Override
				public void run() {
					gradeRunner.run();

					if (afterFinish != null) {
						ThreadUtil.uiRun(afterFinish);
					}
				}
			};

			t.start();
		}
	}

	/**
	 * Same as uiMarkGrade(page) but grades every group in the document.
	 */
	public void uiMarkGrade(Context context, final Runnable afterFinish) {
		Runnable gradeRunner = new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();

				markGrade();

				long elapsed = System.currentTimeMillis() - start;

				if (elapsed < 100) {
					try {
						Thread.sleep(100l - elapsed);
					} catch (Exception ignore) {
						LogUtil.e(ignore);
					}
				}
			}
		};

		if (LibConfiguration.QUIZ_SHOW_PROCESSING_DIALOG) {
			ThreadUtil.uiBackgroundExecuteWithProgressDialog(context,
					Message.PROCESSING, gradeRunner, afterFinish);
		} else {
			Thread t = new Thread() {
				@Override
				public void run() {
					gradeRunner.run();

					if (afterFinish != null) {
						ThreadUtil.uiRun(afterFinish);
					}
				}
			};

			t.start();
		}
	}

	/**
	 * Runs unmarkGrade(page) on a new thread with the optional dialog and no minimum duration,
	 * then posts afterFinish to the UI thread.
	 */
	public void uiUnmarkGrade(Context context, final int page, final Runnable afterFinish) {
		final ProgressDialog currentProgress =
				LibConfiguration.QUIZ_SHOW_PROCESSING_DIALOG
						? ProgressDialog.show(context, null,
						Message.PROCESSING, true, false, null) : null;

		Thread t = new Thread() {
			@Override
			public void run() {
				unmarkGrade(page);

				if (currentProgress != null) {
					currentProgress.dismiss();
				}

				if (afterFinish != null) {
					ThreadUtil.uiRun(afterFinish);
				}
			}
		};

		t.start();
	}

	/**
	 * Runs unmarkGrade() for the whole document on a new thread with the optional dialog, then
	 * posts afterFinish.
	 */
	public void uiUnmarkGrade(Context context, final Runnable afterFinish) {
		final ProgressDialog currentProgress =
				LibConfiguration.QUIZ_SHOW_PROCESSING_DIALOG
						? ProgressDialog.show(context, null,
						Message.PROCESSING, true, false, null) : null;

		Thread t = new Thread() {
			@Override
			public void run() {
				unmarkGrade();

				if (currentProgress != null) {
					currentProgress.dismiss();
				}

				if (afterFinish != null) {
					ThreadUtil.uiRun(afterFinish);
				}
			}
		};

		t.start();
	}

	/**
	 * Clears marks and scores of every group but keeps typed values, starts the reset animations,
	 * then repaints the changed widgets.
	 */
	public void unmarkGrade() {
		List<QuizGroup> groups = lookupQuiz();

		if (AssignChecker.isEmpty(groups)) {
			return;
		}

		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		for (QuizGroup group : groups) {
			List<Annotation> groupMarkAnnotations = clearGroupScores(group);

			if (AssignChecker.isAssigned(groupMarkAnnotations)) {
				markAnnotations.addAll(groupMarkAnnotations);
			}
		}

		refreshGroups(groups);

		if (AssignChecker.isAssigned(markAnnotations)) {
			AnnotationEvent event = new AnnotationEvent();

			event.currents = markAnnotations;

			pdf.getAnnotationService().fireAnnotationAppearenceChanged(event);
		}
	}

	/**
	 * Same as unmarkGrade() but only for groups with widgets on the page.
	 */
	public void unmarkGrade(int page) {
		List<QuizGroup> groups = lookupQuiz(page);

		if (AssignChecker.isEmpty(groups)) {
			return;
		}

		List<Annotation> markAnnotations = new ArrayList<Annotation>();

		for (QuizGroup group : groups) {
			List<Annotation> groupMarkAnnotations = clearGroupScores(group);

			if (AssignChecker.isAssigned(groupMarkAnnotations)) {
				markAnnotations.addAll(groupMarkAnnotations);
			}
		}

		refreshGroups(groups);

		if (AssignChecker.isAssigned(markAnnotations)) {
			AnnotationEvent event = new AnnotationEvent();

			event.currents = markAnnotations;

			pdf.getAnnotationService().fireAnnotationAppearenceChanged(event);
		}
	}

	/**
	 * Removes the second-scheme prefix and the .Q, .A or .A.<more> ending, e.g.
	 * QUIZ_V2_FIELDTITLE_ITEM_PREFIX + 7.A gives 7.
	 */
	public String v2GetQuizItemName(FormField f) {
		return f.getTitle().replace(QUIZ_V2_FIELDTITLE_ITEM_PREFIX, "")
				.replaceAll("\\.[QA]$", "").replaceAll("\\.A\\..+$",
						"");
	}

	/**
	 * Case-sensitive test for the second title scheme; such titles also pass isQuiz because this
	 * prefix begins with QUIZ_FIELDTITLE_PREFIX.
	 */
	public boolean v2IsQuizItem(FormField formField) {
		String tagName = formField.getTitle();

		boolean startsWithPrefix = tagName.startsWith(QUIZ_V2_FIELDTITLE_ITEM_PREFIX);

		return startsWithPrefix;
	}
}
