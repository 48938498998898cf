/*
 * Renders a bitmap sticker that the user can drag freely or along a predefined path, drop into
 * quiz drop boxes, and animate by moving, scaling, rotating, fading or stepping through zipped
 * frames. Animation setup runs onAnimationInit, then initializeAnimationPath (or
 * initializeAnimationFrame on a background thread for zip frames), then startAnimation; after that
 * the caller alternates animate() to advance currentFrame and draw(canvas, zoom, bitmap) to render
 * it. The per-frame arrays pathPoints, pathAngles, frameScales and frameAlphas are shared by
 * area(), draw() and animate(), all indexed by currentFrame. A drag runs onDragStart, onDragMove
 * and onDragEnd, collecting dragPoints that area() and draw() use to place and orient the sticker.
 * reset() restores quiz ids, position and animation state.
 */
package udk.android.reader.pdf.annotation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.ImageSlideService;
import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.action.Action;
import udk.android.reader.res.DrawingResourceService;
import udk.android.reader.res.Message;
import udk.android.util.AssignChecker;
import udk.android.util.DrawUtil;
import udk.android.util.ThreadUtil;

public class StickerAnnotation extends ClosedFigureAnnotation implements AnimationObject  {

	public static final String TYPE = "Sticker";
	
	private Runnable onAnimationComplete;
	
	/**
	 * True from startAnimation until the last repeat ends in animate() or onAnimationStop runs;
	 * area() and draw() apply per-frame values only while it is set.
	 */
	private boolean animating;
	/**
	 * Set by draw() once a bitmap has actually been painted; animate() does not advance frames
	 * before that, so an animation does not run ahead of the sticker's first appearance.
	 */
	private boolean drawn;
	/**
	 * Cleared by onAnimationInit and onAnimationStop and set only by startAnimation, so zip frames
	 * are not read while they are still loading.
	 */
	private boolean animationReady;
	private boolean paused;
	private long frameStartTime;
	private int currentFrame;
	/**
	 * Either 1 or -1; animate() negates it at the ends when playing back and forth.
	 */
	private int animationDirection;
	/**
	 * Counts down in animate(); reaching 0 ends the animation.
	 */
	private int repeatsLeft;
	
	/**
	 * Created on first use in initializeAnimationFrame and closed and nulled in onAnimationStop.
	 */
	private ImageSlideService frameService;
	
	public StickerAnnotation(PDF pdf, int pageIndex, double[] area) {
		super(pdf, pageIndex, area);
	}

	@Override
	public String getTypeName() {
		return TYPE;
	}
	
	@Override
	public String getDisplayedTypeName() {
		return Message.STAMP;
	}
	
	/**
	 * The scale, colors and border are not editable and the sticker cannot be removed; each of
	 * these overrides reports the capability as unavailable.
	 */
	@Override
	public boolean isScaleAdjustable() {
		return false;
	}

	@Override
	public boolean isInnerColorUsable() {
		return false;
	}
	
	@Override
	public boolean isColorUsable() {
		return false;
	}
	
	@Override
	public boolean isBorderWidthUsable() {
		return false;
	}

	@Override
	public boolean isRemovable() {
		return false;
	}


	/**************************
	 * Quiz 
	 **************************/
	private boolean dragging;
	/**
	 * Positions visited in the current drag, in unscaled page units; the last entry is where
	 * area() places the hotspot.
	 */
	private List<PointF> dragPoints = new ArrayList<PointF>();
	/**
	 * Index in pathPoints of the last path point reached, or -1 when the drag is free and not tied
	 * to a path.
	 */
	private int dragPathIndex;
	/**
	 * One entry per frame; read by currentFrame during animation and by dragPathIndex during a
	 * path drag.
	 */
	private PointF[] pathPoints;//이동경로 좌표 데이터
	private float[] pathAngles;//이동경로 좌표별 방향값(degree 기준)
	/**
	 * Computed once in onDragStart while still 0 and kept for later drags.
	 */
	private float dragTolerance = 0f;//배열과 시작좌표의 비교 허용치
	/**
	 * Zoom at drag start, passed to the path length so the number of drag path points follows the
	 * zoom.
	 */
	private float dragZoom;
	
	/**
	 * Multipliers where 1 means original size, for example 1.5 draws at 150%.
	 */
	private float[] frameScales;//Frame당 크기변화값
	/**
	 * Values 0 to 255; built only when a start or end alpha percentage is below 100.
	 */
	private int[] frameAlphas;//Frame당 투명도
	

	/**
	 * Created by getStrokePaint; the path width and color setters configure it for the drag trail.
	 */
	private Paint strokePaint;
	
	/**
	 * Reused on every draw; only its alpha changes.
	 */
	private Paint alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * Used only when no configured hotspot exists, so the sticker stays under the finger at the
	 * spot where it was grabbed.
	 */
	private PointF hotspotPercentValue;//드래그 시작시 터치한 점의 객체 내 상대적 위치값(%)

	/**
	 * The drop box the sticker rests in; draw() fits and aligns the sticker to it, and a non-null
	 * value means the drop is complete.
	 */
	private SquareAnnotation quizDropBox;
	
	/**
	 * Source, target and path ids may end in "#n"; onDragEnd advances that number to step through
	 * numbered drop boxes and paths.
	 */
	private String quizDragndropSourceId;
	private String quizDragndropTargetId;
	private String quizDragndropPathId;
	private int quizDragndropPlayAnimationObjectRef;
	private int quizDragndropCompleteAnimationObjectRef;
	private boolean quizDragndropRotatable;
	private float quizDragndropDirection;

	private float quizDragndropScale;
	private int quizDragndropAlpha;
	private boolean quizDragndropFlipX;
	private boolean quizDragndropFlipY;
	private PointF quizDragndropHotspot;
	private boolean quizDragndropPathDraw;
	private int quizDragndropPathWidth;
	private int quizDragndropPathColor;
	private int quizDragndropSuccessAnimationRef;
	private int quizDragndropFailureAnimationRef;
	private boolean quizDragndropDragObj;
	
	/**
	 * 1 is reported by isAnimationDefined as a property animation and 2 by isFrameDefined as a
	 * frame animation.
	 */
	private int quizDragndropAnimationType;
	private int quizDragndropAnimationFrames;
	private int quizDragndropAnimationDelay;
	private int quizDragndropAnimationAutoplay;
	private int quizDragndropAnimationAutoReset;
	/**
	 * 0 leaves repeatsLeft at 1 and animate() never decrements it, so the animation loops without
	 * end.
	 */
	private int quizDragndropAnimationRepeat;
	private boolean quizDragndropAnimationInitialHidden;
	private boolean quizDragndropAnimationFinalHidden;
	private boolean quizDragndropAnimationOneway;
	private boolean quizDragndropAnimationUsePath;
	/**
	 * Start and end positions are offsets added to the hotspot point of the stored area, in
	 * unscaled units.
	 */
	private PointF quizDragndropAnimationStartPosition;
	private PointF quizDragndropAnimationEndPosition;
	private int quizDragndropAnimationStartRotate;
	private int quizDragndropAnimationEndRotate;
	/**
	 * Start and end alpha and scale values are percentages where 100 leaves the sticker unchanged.
	 */
	private int quizDragndropAnimationStartAlpha;
	private int quizDragndropAnimationEndAlpha;
	private int quizDragndropAnimationStartScale;
	private int quizDragndropAnimationEndScale;
	
	/**
	 * Run from animate() once the repeats are used up, after the sticker has been hidden when
	 * final hiding is set.
	 */
	public void setOnAnimationComplete(Runnable onComplete) {
		this.onAnimationComplete = onComplete;
	}
	
	public Runnable getOnAnimationComplete() {
		return onAnimationComplete;
	}
	
	public int getQuizDragndropAnimationType() {
		return quizDragndropAnimationType;
	}
	
	public boolean isAnimationDefined() {
		return getQuizDragndropAnimationType() == 1;
	}
	
	public boolean isFrameDefined() {
		return getQuizDragndropAnimationType() == 2;
	}
	
	public void setQuizDragndropAnimationType(int quizDragndropAnimationType) {
		this.quizDragndropAnimationType = quizDragndropAnimationType;
	}
	
	public int getQuizDragndropAnimationFrames() {
		return quizDragndropAnimationFrames;
	}
	
	public void setQuizDragndropAnimationFrames(int quizDragndropFrames) {
		this.quizDragndropAnimationFrames = quizDragndropFrames;
	}
	
	public int getQuizDragndropAnimationDelay() {
		return quizDragndropAnimationDelay;
	}
	
	public void setQuizDragndropAnimationDelay(int quizDragndropDelay) {
		this.quizDragndropAnimationDelay = quizDragndropDelay;
	}
	
	public int getQuizDragndropAnimationAutoplay() {
		return quizDragndropAnimationAutoplay;
	}
	
	public void setQuizDragndropAnimationAutoplay(int quizDragndropAutoplay) {
		this.quizDragndropAnimationAutoplay = quizDragndropAutoplay;
	}
	
	public int getQuizDragndropAnimationAutoReset() {
		return quizDragndropAnimationAutoReset;
	}
	
	public void setQuizDragndropAnimationAutoReset(int quizDragndropAutoReset) {
		this.quizDragndropAnimationAutoReset = quizDragndropAutoReset;
	}
	
	public int getQuizDragndropAnimationRepeat() {
		return quizDragndropAnimationRepeat;
	}
	
	public void setQuizDragndropAnimationRepeat(int quizDragndropRepeat) {
		this.quizDragndropAnimationRepeat = quizDragndropRepeat;
	}

	public boolean isQuizDragndropAnimationInitialHidden() {
		return quizDragndropAnimationInitialHidden;
	}
	
	public void setQuizDragndropAnimationInitialHidden(boolean quizDragndropInitialHidden) {
		this.quizDragndropAnimationInitialHidden = quizDragndropInitialHidden;
	}
	
	public boolean isQuizDragndropAnimationFinalHidden() {
		return quizDragndropAnimationFinalHidden;
	}
	
	public void setQuizDragndropAnimationFinalHidden(boolean quizDragndropFinalHidden) {
		this.quizDragndropAnimationFinalHidden = quizDragndropFinalHidden;
	}
	
	public boolean isQuizDragndropAnimationOneway() {
		return quizDragndropAnimationOneway;
	}
	
	public void setQuizDragndropAnimationOneway(boolean quizDragndropOneway) {
		this.quizDragndropAnimationOneway = quizDragndropOneway;
	}
	
	public boolean isQuizDragndropAnimationUsePath() {
		return quizDragndropAnimationUsePath;
	}
	
	public void setQuizDragndropAnimationUsePath(boolean quizDragndropUsePath) {
		this.quizDragndropAnimationUsePath = quizDragndropUsePath;
	}
	
	public PointF getQuizDragndropAnimationStartPosition() {
		return quizDragndropAnimationStartPosition;
	}

	public void setQuizDragndropAnimationStartPosition(PointF quizDragndropAnimationStartPosition) {
		this.quizDragndropAnimationStartPosition = quizDragndropAnimationStartPosition;
	}

	public PointF getQuizDragndropAnimationEndPosition() {
		return quizDragndropAnimationEndPosition;
	}

	public void setQuizDragndropAnimationEndPosition(PointF quizDragndropAnimationEndPosition) {
		this.quizDragndropAnimationEndPosition = quizDragndropAnimationEndPosition;
	}

	public int getQuizDragndropAnimationStartRotate() {
		return quizDragndropAnimationStartRotate;
	}
	
	public void setQuizDragndropAnimationStartRotate(int quizDragndropRotateStart) {
		this.quizDragndropAnimationStartRotate = quizDragndropRotateStart;
	}
	
	public int getQuizDragndropAnimationEndRotate() {
		return quizDragndropAnimationEndRotate;
	}
	
	public void setQuizDragndropAnimationEndRotate(int quizDragndropRotateEnd) {
		this.quizDragndropAnimationEndRotate = quizDragndropRotateEnd;
	}
	
	public int getQuizDragndropAnimationStartAlpha() {
		return quizDragndropAnimationStartAlpha;
	}
	
	public void setQuizDragndropAnimationStartAlpha(int quizDragndropAlphaStart) {
		this.quizDragndropAnimationStartAlpha = quizDragndropAlphaStart;
	}
	
	public int getQuizDragndropAnimationEndAlpha() {
		return quizDragndropAnimationEndAlpha;
	}
	
	public void setQuizDragndropAnimationEndAlpha(int quizDragndropAlphaEnd) {
		this.quizDragndropAnimationEndAlpha = quizDragndropAlphaEnd;
	}
	
	public int getQuizDragndropAnimationStartScale() {
		return quizDragndropAnimationStartScale;
	}
	
	public void setQuizDragndropAnimationStartScale(int quizDragndropScaleStart) {
		this.quizDragndropAnimationStartScale = quizDragndropScaleStart;
	}
	
	public int getQuizDragndropAnimationEndScale() {
		return quizDragndropAnimationEndScale;
	}
	
	public void setQuizDragndropAnimationEndScale(int quizDragndropScaleEnd) {
		this.quizDragndropAnimationEndScale = quizDragndropScaleEnd;
	}
	
	public String getQuizDragndropPathId() {
		return quizDragndropPathId;
	}
	
	public void setQuizDragndropPathId(String quizDragndropPathId) {
		this.quizDragndropPathId = quizDragndropPathId;
	}
	
	public int getQuizDragndropPlayAnimationObjectRef() {
		return quizDragndropPlayAnimationObjectRef;
	}
	
	public void setQuizDragndropPlayAnimationObjectRef(int quizDragndropPlayAnimationObjectRef) {
		this.quizDragndropPlayAnimationObjectRef = quizDragndropPlayAnimationObjectRef;
	}
	
	public int getQuizDragndropCompleteAnimationObjectRef() {
		return quizDragndropCompleteAnimationObjectRef;
	}
	
	public void setQuizDragndropCompleteAnimationObjectRef(int quizDragndropCompleteAnimationObjectRef) {
		this.quizDragndropCompleteAnimationObjectRef = quizDragndropCompleteAnimationObjectRef;
	}
	
	public int getQuizDragndropAlpha() {
		return quizDragndropAlpha;
	}

	public void setQuizDragndropAlpha(int quizDragndropAlpha) {
		this.quizDragndropAlpha = quizDragndropAlpha;
	}

	public boolean isQuizDragndropFlipX() {
		return quizDragndropFlipX;
	}

	public void setQuizDragndropFlipX(boolean quizDragndropFlipX) {
		this.quizDragndropFlipX = quizDragndropFlipX;
	}

	public boolean isQuizDragndropFlipY() {
		return quizDragndropFlipY;
	}

	public void setQuizDragndropFlipY(boolean quizDragndropFlipY) {
		this.quizDragndropFlipY = quizDragndropFlipY;
	}
	
	public PointF getQuizDragndropHotspot() {
		return quizDragndropHotspot;
	}
	
	public void setQuizDragndropHotspot(PointF quizDragndropHotspot) {
		this.quizDragndropHotspot = quizDragndropHotspot;
	}
	
	public boolean isQuizDragndropPathDraw() {
		return quizDragndropPathDraw;
	}

	public void setQuizDragndropPathDraw(boolean quizDragndropPathDraw) {
		this.quizDragndropPathDraw = quizDragndropPathDraw;
	}

	public int getQuizDragndropPathWidth() {
		return quizDragndropPathWidth;
	}

	/**
	 * Also pushes the width to the stroke paint used for the drag trail, creating that paint on
	 * first use.
	 */
	public void setQuizDragndropPathWidth(int quizDragndropPathWidth) {
		this.quizDragndropPathWidth = quizDragndropPathWidth;
		getStrokePaint().setStrokeWidth(quizDragndropPathWidth);
	}
	
	public int getQuizDragndropPathColor() {
		return quizDragndropPathColor;
	}
	
	/**
	 * Also sets the drag trail color on the stroke paint, creating it on first use.
	 */
	public void setQuizDragndropPathColor(int quizDragndropPathColor) {
		this.quizDragndropPathColor = quizDragndropPathColor;
		getStrokePaint().setColor(quizDragndropPathColor);
	}
	
	public int getQuizDragndropSuccessAnimationRef() {
		return quizDragndropSuccessAnimationRef;
	}

	public void setQuizDragndropSuccessAnimationRef(
			int quizDragndropSuccessAnimationRef) {
		this.quizDragndropSuccessAnimationRef = quizDragndropSuccessAnimationRef;
	}

	public int getQuizDragndropFailureAnimationRef() {
		return quizDragndropFailureAnimationRef;
	}

	public void setQuizDragndropFailureAnimationRef(
			int quizDragndropFailureAnimationRef) {
		this.quizDragndropFailureAnimationRef = quizDragndropFailureAnimationRef;
	}

	public boolean isQuizDragndropDragObj() {
		return quizDragndropDragObj;
	}
	
	public void setQuizDragndropDragObj(boolean quizDragndropDragObj) {
		this.quizDragndropDragObj = quizDragndropDragObj;
	}
	
	public String getQuizDragndropSourceId() {
		return quizDragndropSourceId;
	}
	
	public void setQuizDragndropSourceId(String quizDragndropSourceId) {
		this.quizDragndropSourceId = quizDragndropSourceId;
	}

	public String getQuizDragndropTargetId() {
		return quizDragndropTargetId;
	}
	
	public void setQuizDragndropTargetId(String quizDragndropTargetId) {
		this.quizDragndropTargetId = quizDragndropTargetId;
	}

	public boolean isQuizDragndropRotatable() {
		return quizDragndropRotatable;
	}

	public void setQuizDragndropRotatable(boolean quizDragndropRotatable) {
		this.quizDragndropRotatable = quizDragndropRotatable;
	}

	public float getQuizDragndropDirection() {
		return quizDragndropDirection;
	}

	public void setQuizDragndropDirection(float quizDragndropDirection) {
		this.quizDragndropDirection = quizDragndropDirection;
	}

	public float getQuizDragndropScale() {
		return quizDragndropScale;
	}

	public void setQuizDragndropScale(float quizDragndropScale) {
		this.quizDragndropScale = quizDragndropScale;
	}
	
	/**
	 * True after onDragEnd stored a drop box; reset() clears it again.
	 */
	public boolean isQuizDropComplete() {
		return quizDropBox != null;
	}

	

	/**
	 * Created on the first call with round caps and joins so the drag trail has smooth corners and
	 * ends.
	 */
	private Paint getStrokePaint() {
		if (strokePaint == null) {
			strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeCap(Paint.Cap.ROUND);
			strokePaint.setStrokeJoin(Paint.Join.ROUND);
		}
		
		return strokePaint;
	}

	/**
	 * 드래그로 객체이동시 hotspot의 좌표기준 
	 */
	private PointF dragHotspotOffset(RectF area) {
		// Converts the drag hotspot percentages into an offset inside the area, for example area
		// 200x100 with hotspot (25, 50) gives (50, 50).
		PointF hotspot = getHotspotPercentValueForQuizDragging();
		
		PointF resultValue = new PointF(
				(area.width() * hotspot.x / 100),
				(area.height() * hotspot.y / 100)
		);
		
		return resultValue;
	}
	
	/**
	 * hotspot 의 좌표기준점
	 */
	private PointF hotspotOffset(RectF area) {
		// Same conversion but with the center as default, so a 200x100 area with no hotspot gives
		// (100, 50).
		PointF hotspot = hotspotOrDefault();
		
		PointF resultValue = new PointF(
				(area.width() * hotspot.x / 100),
				(area.height() * hotspot.y / 100)
		);
		
		return resultValue;
	}
	
	/**
	 * A configured hotspot wins; otherwise the touch-relative percentages recorded by onDragStart
	 * are used, which are null before any drag.
	 */
	public PointF getHotspotPercentValueForQuizDragging(){
		if(quizDragndropHotspot != null){
			return quizDragndropHotspot;
		}else{
			return hotspotPercentValue;
		}
	}
	
	/**
	 * hotspot 이 없으면 중앙(50,50)을 사용
	 */
	private PointF hotspotOrDefault() {
		// A new default point is returned each call, so callers may change it freely.
		if (quizDragndropHotspot != null) {
			return quizDragndropHotspot;
		} else {
			return new PointF(50, 50);
		}
	}
	
	/**
	 * 행동에 의해 달라진 영역값을 반환
	 */
	@Override
	public RectF area(float scale) {
		//기존 영역값
		RectF area = super.area(scale);
		
		// Both are filled only in the cases that move the area; every other case returns the
		// stored area unchanged.
		PointF targetPoint = null;
		PointF hotspotOffset = null;
		
		//경로 좌표를 사용해 영역을 옮길지 여부
		boolean startPositionDefined = false;
		
		// While dragging, the hotspot is placed on the last drag point.
		if (dragging) {
			hotspotOffset = dragHotspotOffset(area);
			
			if(hotspotOffset == null){
				return area;
			}
			
			//현재 이동값
			targetPoint = dragPoints.get(dragPoints.size() - 1);
		} else if (animating) {
			//현재 프레임의 크기변화값
			float scaleValue = frameScales[currentFrame];
			
			// Assumes the animation moves the sticker unless the checks below show nothing moves.
			startPositionDefined = true;
			
			//크기 변화가 없으면 시작위치와 hotspot 으로 판단
			if(scaleValue == 1 && !quizDragndropAnimationUsePath){
				
				//시작위치가 없거나 시작위치와 끝나는 위치가 동일한 경우 hotspot 을 확인
				if(quizDragndropAnimationStartPosition == null || quizDragndropAnimationStartPosition.equals(quizDragndropAnimationEndPosition)){
					PointF hotspot = hotspotOrDefault();
					
					//50,50 이면 경로 좌표를 사용하지 않음
					if(hotspot == null || hotspot.equals(50,50)){
						startPositionDefined = false;
					}
				}
			}
			
			if (startPositionDefined) {
				hotspotOffset = hotspotOffset(area);
				
				// Without path points, or once currentFrame is past their end, the stored area is
				// kept.
				if (!AssignChecker.isAssigned(pathPoints)) {
					return area;
				}
				
				if (pathPoints.length <= currentFrame) {
					return area;
				} else {
					targetPoint = pathPoints[currentFrame];
				}
			} else {
				return area;
			}
		} else {
			return area;
		}
		
		// Moves the top-left corner so the hotspot lands on the target, for example target (100,
		// 80) at scale 2 with hotspot offset (30, 20) gives left 170 and top 140; the offset is
		// already scaled because it came from the scaled area.
		area.offsetTo(
			targetPoint.x * scale - hotspotOffset.x, 
			targetPoint.y * scale - hotspotOffset.y
		);
		
		return area;
	}
	
	/**
	 * zip 에서 프레임을 가져온 뒤 이동경로 생성
	 */
	public void initializeAnimationFrame() {
		// Work is handed to ThreadUtil.checkAndRunOnBackgroundThread because opening the zip reads
		// a file.
		final StickerAnnotation sticker  = this;
		
		Runnable loadRunnable = new Runnable() {
			@Override
			public void run() {
				// The drag-and-drop action supplies the media uri of the zip that holds the
				// frames.
				Action action = sticker.getAction("EZPDF_DRAGNDROP");
				
				if (action != null) {
					//프레임 zip 파일 경로
					Uri uri = action.getMediaContentUri(null, true);  
					
					//zip 압축 파일 열기
					if (uri != null) {
						if (frameService == null) {
							frameService = new ImageSlideService(ImageSlideService.ControlType.None);
						}
						
						try {
							// On success the zip's frame count replaces the configured one only
							// when positive, and its repeat count always replaces the configured
							// repeat.
							if (frameService.openZip(new FileInputStream(uri.getPath()), quizDragndropAnimationRepeat)) {
								//성공시 총 프레임수 가져오기
								int frames = frameService.getFrameTotalCount();
								
								if (frames > 0) {
									quizDragndropAnimationFrames = frames;
								}
								
								//반복 정보 가져오기
								int repeat = frameService.getRepeatCount();
								quizDragndropAnimationRepeat = repeat;
							}
							
						} catch (FileNotFoundException e) {
						} 
					}
				}
				
				// Runs whether or not the zip opened, so the animation starts with the configured
				// frame count even when the file is missing.
				initializeAnimationPath( false);
				startAnimation();
			}
		};
		
		ThreadUtil.checkAndRunOnBackgroundThread(loadRunnable);
		
	}

	
	/**
	 * 이동경로 좌표 생성
	 * @param fromDrage 드래그 시작시 호출 여부
	 */
	public void initializeAnimationPath(boolean fromDrage) {
			// During a drag the count is recomputed from the path length; otherwise the configured
			// frame count is used.
			int frames = quizDragndropAnimationFrames;
		
			
			// A drag follows an ink path whenever a path id is set; an animation follows one only
			// when the use-path flag is on.
			if (fromDrage ? AssignChecker.isAssigned(getQuizDragndropPathId()) : isQuizDragndropAnimationUsePath()) {
				InkAnnotation path = null;
				
				AnnotationService annotationService = getPdf().getAnnotationService();
				String quizDragndropPathId = getQuizDragndropPathId();
				
				if (!AssignChecker.isEmpty(quizDragndropPathId)) {
				List<Class<? extends Annotation>> annotationTypes = new ArrayList<Class<? extends Annotation>>();
				annotationTypes.add(InkAnnotation.class);
				
				// Searches the cached ink annotations of this page for a drag path whose id
				// matches; the first match wins.
				List<Annotation> pathAnnotations = annotationService.getAnnotationsFromCached(getPage(), null, annotationTypes);
					
					//id로 경로 객체 구하기
					for(Annotation ann : pathAnnotations){
						if(!(ann instanceof InkAnnotation)){
							continue;
						}
						InkAnnotation inkAnn = (InkAnnotation)ann;
						//sticker 에서 설정한 path id 와 같은 경로인지 확인
						if(inkAnn.isQuizDragPath() && quizDragndropPathId.equals(inkAnn.getQuizDragndropId())){
							path = inkAnn;
							break;
						}
					}
				}
				
				//Path 객체를 구했음.
				if (path != null) {
					// Roughly one point per 10 units of path length, so a path of length 350
					// yields 35 points.
					if (fromDrage) {
						//경로 길이의 1/10 을 프레임 수로 사용
						frames = (int) (path.getPathLength(dragZoom) / 10f);
					}
					
					PointF[] pathPoints = new PointF[frames];
					PointF[] pathVectors = new PointF[frames];
					
					// Results are stored only when the ink path computes its points; on failure
					// the previous pathPoints stay in place.
					if (path.computePathPoints(frames, pathPoints, pathVectors)) {
						//저장
						this.pathPoints = pathPoints;
						
						if (quizDragndropRotatable) {
							pathAngles = new float[pathVectors.length];
							
							for (int i = 0, len = pathVectors.length; i < len; i++) {
								PointF vector = pathVectors[i];
								// Tangent direction in degrees from atan2, in the range -180 to
								// 180 with 0 pointing along positive x.
								pathAngles[i] = (float) DrawUtil.toDegree(Math.atan2(vector.y, vector.x));	//degree 구함
							}
						} else {
							pathAngles = null;
						}
					}
				}
			} else {
				// Builds a straight path between the start and end offsets, measured from the
				// hotspot point of the unscaled stored area.
				RectF area = super.area(1f);
				
				PointF hotspotOffset = hotspotOffset(super.area(1f));
				
				//이동되는 시작 좌표와 끝 좌표 비교
				if (quizDragndropAnimationStartPosition == null) {
					//시작좌표가 없으면 이동 경로를 만들지 않음
					pathPoints = null;
					pathAngles = null;
				} else if (quizDragndropAnimationStartPosition.equals(quizDragndropAnimationEndPosition)) {
					//시작좌표와 끝 좌표가 같으면 모든 프레임이 같은 위치
					pathPoints = new PointF[frames];
					
					for (int i = 0; i < frames; i++) {
						// For example area left 100, top 50, size 80x40 with the default hotspot
						// (40, 20) and start (0, 0) puts every frame at (140, 70).
						pathPoints[i] = new PointF(
								area.left + hotspotOffset.x + quizDragndropAnimationStartPosition.x, 
								area.top + hotspotOffset.y + quizDragndropAnimationStartPosition.y);
					}
					
					//각도가 존재하지 않음.
					pathAngles = null;
				} else {
					List<PointF> points = new ArrayList<PointF>();
					List<PointF> vectors = new ArrayList<PointF>();
					
					//시작 좌표에서 끝 좌표까지의 path
					Path path = new Path();
					path.moveTo(
						area.left + hotspotOffset.x + quizDragndropAnimationStartPosition.x, 
						area.top + hotspotOffset.y + quizDragndropAnimationStartPosition.y);
					path.lineTo(
						area.left + hotspotOffset.x + quizDragndropAnimationEndPosition.x, 
						area.top + hotspotOffset.y + quizDragndropAnimationEndPosition.y);
					
					//경로를 프레임 수만큼의 점으로 나눔
					DrawUtil.getPoints(path, frames, points, vectors);
					
					// The array length follows what getPoints produced rather than the frame
					// count.
					pathPoints = points.toArray(new PointF[] {});
					
					if (quizDragndropRotatable) {
						pathAngles = new float[vectors.size()];
						
						for (int i = 0, len = vectors.size(); i < len; i++) {
							PointF vector = vectors.get(i);
							pathAngles[i] = (float) DrawUtil.toDegree(Math.atan2(vector.y, vector.x));
						}
					} else {
						pathAngles = null;
					}
				}
			}
			
			// Linear scale per frame, for example 100 to 200 over 10 frames gives 1.0, 1.1 up to
			// 1.9; the last frame stops one step short of the end value.
			float startScaleByPercent = quizDragndropAnimationStartScale / 100f;
			float endScaleByPercent = quizDragndropAnimationEndScale / 100f;
			float scaleAmountByPercent = endScaleByPercent - startScaleByPercent;
			float frameScaleAmountByPercent = scaleAmountByPercent / frames;
			
			frameScales = new float[frames];
			
			for (int i = 0, len = frameScales.length; i < len; i++) {
				float calculateFrameScaleByPercent = startScaleByPercent + (i * frameScaleAmountByPercent);
				
				frameScales[i] = calculateFrameScaleByPercent;
			}
			
			// Explicit start or end rotation replaces any angles taken from the path, for example
			// 0 to 90 over 10 frames gives 0, 9 up to 81.
			if (quizDragndropAnimationStartRotate != 0 || quizDragndropAnimationEndRotate != 0) {
				float startRotate = quizDragndropAnimationStartRotate;
				float endRotate = quizDragndropAnimationEndRotate;
				
				float rotateAmount = endRotate - startRotate;
				float frameRotateAmount = rotateAmount / frames;
				
				pathAngles = new float[frames];
				
				for (int i = 0, len = pathAngles.length; i < len; i++) {
					float calculateRotate = startRotate + (i * frameRotateAmount);
					
					pathAngles[i] = calculateRotate;
				}
			}
			
			// Percentages become 0 to 255, for example 100 to 0 over 5 frames gives 255, 204, 153,
			// 102, 51; when neither value is below 100, frameAlphas keeps whatever it held before.
			if (quizDragndropAnimationStartAlpha < 100 || quizDragndropAnimationEndAlpha < 100) {
				float startAlphaByPercent = quizDragndropAnimationStartAlpha / 100f;
				startAlphaByPercent *= 255;
				float endAlphaByPercent = quizDragndropAnimationEndAlpha / 100f;
				endAlphaByPercent *= 255;
				
				float alphaAmountByPercent =  endAlphaByPercent - startAlphaByPercent;
				float frameAlphaAmountByPercent = alphaAmountByPercent / frames;
				
				frameAlphas = new int[frames];
				
				for (int i = 0, len = frameAlphas.length; i < len; i++) {
					float frameAlphaByPercent = startAlphaByPercent + (i * frameAlphaAmountByPercent);
					
					frameAlphas[i] = (int) frameAlphaByPercent;
				}
			}
	}

	
	/**
	 * 움직이는 값을 셋팅한다.
	 * @param zoom
	 * @param point
	 */
	public void onDragStart(float zoom, PointF point) {
		// The point is used against the unscaled area below, so it must already be divided by
		// zoom, as onDragMove does.
		dragZoom = zoom;
		
		RectF area = super.area(1f);
		
		//화면크기에 따른 허용 거리 45.
		if (dragTolerance == 0f) {
			// Scales 45 screen pixels into page units, for example page 600x800 on a 1080x1920
			// screen gives 600 / 1080 * 45 = 25.
			dragTolerance = Math.min(getPdf().getPageWidth(getPage(), 1f), getPdf().getPageHeight(getPage(), 1f)) / 
					Math.min(LibConfiguration.SCREEN_WIDTH, LibConfiguration.SCREEN_HEIGHT) * 45f;
		}
		
		//터치한 점과 시작점과의 상대적위치값을 저장
		hotspotPercentValue = new PointF(
				(point.x - area.left) / area.width() * 100f, 
				(point.y - area.top) / area.height() * 100f
		);
		
		dragPoints.clear();
		
		boolean pathStarted = false;

		// On a path drag the first drag point is the path start, not the touch point, so the
		// sticker jumps onto the path.
		if (AssignChecker.isAssigned(getQuizDragndropPathId())) {
			// 경로의 좌표값 및 각도값 셋팅 -> pathPoints
			initializeAnimationPath(true);
			
			if (AssignChecker.isAssigned(pathPoints)) {
				dragPoints.add(pathPoints[0]);
				dragPathIndex = 0;
				pathStarted = true;
			}
		}

		if (!pathStarted) {
			dragPathIndex = -1;
			dragPoints.add(point);
		}
		
		dragging = true;
	}

	/**
	 * 드래그를 하면서의 값을 셋팅한다.
	 * @param zoom
	 * @param point
	 */
	public void onDragMove(float zoom, PointF point) {
		// Converts the touch into unscaled page units to match dragPoints and pathPoints.
		PointF p = new PointF(point.x / zoom, point.y / zoom);
		
		// The first move without a prior start begins the drag at this point and moves nothing
		// yet.
		if (!dragging) {
			onDragStart(zoom, p);
			return;
		}
		
		if (dragPathIndex < 0) {
			dragPoints.add(p);
			return;
		}
		
		// A path drag advances at most one point per move, only when the finger is within
		// tolerance of the next point; it never goes back and stops at the last point.
		if (dragPathIndex < pathPoints.length - 1) {
			PointF nextPoint = pathPoints[dragPathIndex + 1];
			//다음 경로 좌표가 허용 거리 안에 있을 때만 이동
			if (DrawUtil.distance(p, nextPoint) < dragTolerance) {
				dragPoints.add(nextPoint);
				dragPathIndex++;
			}
		}
	}
	
	public void onDragEnd(SquareAnnotation dropBox) {
		boolean nextStep = false;
		boolean nextLayerAssigned = false;
		
		if (dropBox != null) {
			// A target id like "box#1" makes the code look for a drop box "box#2" on the page; if
			// found, the old target becomes the source and "box#2" the new target.
			int tokenIndex = quizDragndropTargetId.indexOf("#");

			if(tokenIndex >= 0){
				String numberedId = quizDragndropTargetId.substring(0, tokenIndex + 1) + (Integer.parseInt(quizDragndropTargetId.substring(tokenIndex + 1)) + 1);

					dropboxLoop:
					for(SquareAnnotation ann : getPdf().getAnnotationService().getQuizDropBoxesFromCached(getPage())){
						if(numberedId.equals(ann.getQuizDragndropId())){
							//다음 번호의 드랍박스가 새 target 이 됨.
							quizDragndropSourceId = quizDragndropTargetId;
							quizDragndropTargetId = numberedId;
							nextStep = true;
							break dropboxLoop;
						}
					}
				}
			
			// When the target advanced, a numbered path id advances the same way, for example
			// "path#1" to "path#2".
			if(nextStep && AssignChecker.isAssigned(quizDragndropPathId)){

				int tokenIndex2 = quizDragndropPathId.indexOf("#");
				
				if(tokenIndex2 >= 0){
					quizDragndropPathId = quizDragndropPathId.substring(0, tokenIndex2 + 1) + (Integer.parseInt(quizDragndropPathId.substring(tokenIndex2 + 1)) + 1);
					nextLayerAssigned = true;
				}
			}
		}
		
		// The position is committed when there are drag points and either a drop box was hit or no
		// target is set.
		if (AssignChecker.isAssigned(dragPoints) && 
				(dropBox != null || AssignChecker.isEmpty(getQuizDragndropTargetId()))) {// 드랍박스를 찾았거나 타겟아이디가 없을때
			RectF initialArea = super.area(1);//실제 좌표
			// Must run before dragging is cleared, because area() reads the last drag point only
			// while dragging is true.
			RectF previousArea = area(1);//현재 이동된 객체의 좌표
			
			setPositionXAdj(previousArea.left - initialArea.left);
			setPositionYAdj(previousArea.top - initialArea.top);
			
			getPdf().getAnnotationService().updateFinalizeAnnotationTransformAdj(this);
		}

		//모든 값들을 초기화 시켜준다.
		dragging = false;
		dragPoints.clear();
		
		//애니메이션 중이면 경로를 다시 만들어준다.
		if (animating) {
			// The stored position changed, so the animation path is rebuilt from the new area.
			initializeAnimationPath( false);
		}
		
		//다음 단계로 넘어가지 않았을 때만 드랍박스 지정
		if (!nextStep || !nextLayerAssigned) {
			this.quizDropBox = dropBox;
		}
	}
	
	@Override
	public Annotation.TransformingType hitTestTransformCursor(PointF point, float zoom) {
		// Toggle-layer stickers use the superclass rule; others offer MOVE only when hit, marked
		// as a drag object, not read-only and not locked, and null means no transform.
		if(isQuizToggleLayer()){
			return super.hitTestTransformCursor(point, zoom);
		}else if (hitTest(zoom, point.x, point.y) && isQuizDragndropDragObj() && !isReadonly() && !isLocked()) {
			return Annotation.TransformingType.MOVE;
		} else {
			return null;
		}
	}

	/**
	 * Rendering needs a bitmap, so it happens only in the overload that takes one.
	 */
	@Override
	public void draw(Canvas canvas, float zoom) {
	}

	
	/**
	 * Draws the given bitmap, or the current zip frame, transformed around the hotspot by the drop
	 * box, drag or animation state.
	 */
	public void draw(Canvas canvas, float zoom, Bitmap bitmap) {
		Bitmap drawBitmap = bitmap;
		
		//프레임 애니메이션 객체이고 애니메이션이 준비된 경우 현재 프레임 이미지를 사용
		if (isFrameDefined() && frameService != null && animationReady) {
			// Frame animations replace the passed bitmap with the zip frame for currentFrame once
			// loading has finished.
			drawBitmap = frameService.getCurrentBitmap(currentFrame, canvas.getWidth(), canvas.getHeight());
		}
		
		// With no bitmap nothing is drawn and drawn stays false, so animate() does not advance
		// yet.
		if (drawBitmap == null) {
			return;
		}
		
		drawn = true;
		
		//드래그 중일 때 패스를 그린다.
		if (dragging) {
			// The trail is built in unscaled units, so the canvas is scaled by zoom just for this
			// path.
			if (isQuizDragndropPathDraw() && dragPoints.size() > 1) {
				Path dragPath = new Path();
				
				for (int i = 0, len = dragPoints.size(); i < len; i++) {
					PointF point = dragPoints.get(i);
					
					if (i == 0) {
						dragPath.moveTo(point.x, point.y);
					} else {
						dragPath.lineTo(point.x, point.y);
					}
				}
				
				canvas.save();
				canvas.scale(zoom, zoom);
				canvas.drawPath(dragPath, strokePaint);
				canvas.restore();
			}
			
			if (LibConfiguration.DEBUGDRAW) {
				if (AssignChecker.isAssigned(pathPoints)) {
					canvas.save();
					canvas.scale(zoom, zoom);
					
					for (int i = 0, len = pathPoints.length; i < len; i++) {
						PointF point = pathPoints[i];
						canvas.drawCircle(point.x, point.y, 5, DrawingResourceService.getInstance().getPaintForDebug());
					}
					
					canvas.restore();
				}
			}
		}
		
		// Defaults leave the sticker unrotated, unscaled, opaque and unflipped unless a case below
		// changes them.
		float calculateRotate = 0;
		float calculateScaleByPercent = 1;
		int calculatedAlpha = 255;
		boolean flipX = false;
		boolean flipY = false;
		
		//사각형 모양의 객체
		RectF ClosedFigureArea = area(zoom);
		
		//드랍박스에 놓인 객체는 드랍박스의 맞춤 방식과 정렬에 따라 배치
		if (quizDropBox != null) {
	
			RectF dropBoxArea = quizDropBox.area(zoom);
			float newWidth = ClosedFigureArea.width();
			float newHeight = ClosedFigureArea.height();
			
			// Unknown fit types keep the sticker size, as None does.
			if ("None".equals(quizDropBox.getQuizDropboxFitType())) {
				newWidth = ClosedFigureArea.width();
				newHeight = ClosedFigureArea.height();
			} else if ("Fit".equals(quizDropBox.getQuizDropboxFitType())) {// Fit 형태.
				
				// Fit keeps the aspect ratio inside the box, for example a 100x50 sticker in a
				// 200x200 box gives ratios 2 and 4, uses 2 and becomes 200x100.
				float widthRatio = (dropBoxArea.width() / ClosedFigureArea.width());
				float heightRatio = (dropBoxArea.height() / ClosedFigureArea.height());
				
				float newRatio = widthRatio < heightRatio ? widthRatio : heightRatio;
				
				newWidth = ClosedFigureArea.width() * newRatio;
				newHeight = newRatio * ClosedFigureArea.height();
				
			} else if ("FitH".equals(quizDropBox.getQuizDropboxFitType())) {
				// FitH matches the box width and keeps the aspect ratio, for example 100x50 into a
				// 300 wide box becomes 300x150.
				newWidth = dropBoxArea.width();
				newHeight = ClosedFigureArea.height() * dropBoxArea.width() / ClosedFigureArea.width();
				
			} else if ("FitV".equals(quizDropBox.getQuizDropboxFitType())) {
				newWidth = ClosedFigureArea.width() * dropBoxArea.height() / ClosedFigureArea.height();
				newHeight = dropBoxArea.height();
			}

			float newLeft = ClosedFigureArea.left;
			float newTop = ClosedFigureArea.top;
			
			String alignType = quizDropBox.getQuizDropboxAlign();
			
			// Top, Bottom, Left and Right set one axis only and keep the sticker's own position on
			// the other; unknown values keep both.
			if ("Top".equals(alignType)) {
				newTop = dropBoxArea.top;
			} else if ("Bottom".equals(alignType)) {
				newTop = dropBoxArea.bottom - newHeight;
			} else if ("Left".equals(alignType)) {
				newLeft = dropBoxArea.left;
			} else if ("Right".equals(alignType)) {
				newLeft = dropBoxArea.right - newWidth;
			} else if ("Center".equals(alignType)) {
				newLeft = dropBoxArea.centerX() - (newWidth / 2);
				newTop = dropBoxArea.centerY() - (newHeight / 2);
			} 
			
			ClosedFigureArea = new RectF(newLeft, newTop, newLeft + newWidth, newTop + newHeight);
			
			// A drop box rotation applies here, but a rotatable drag below replaces it with the
			// drag direction.
			calculateRotate = quizDropBox.getQuizDropboxRotate();
		}
			
			// Orientation during a drag comes from the last drag segment only.
			if (dragging) {
				if (dragPoints.size() > 1) {
					//이동을 시작한 지점을 기준으로
					PointF start = dragPoints.get(dragPoints.size() - 2);
					//그 지점에서 끝나는 지점까지의 백터
					PointF end = dragPoints.get(dragPoints.size() - 1);
					
					if (!quizDragndropRotatable) {
						// Flips apply only to non-rotatable stickers, when moving left for X or up
						// for Y.
						if (quizDragndropFlipX && (start.x > end.x)) {
							flipX = true;
						}
						
						if (quizDragndropFlipY && (start.y > end.y)) {
							flipY = true;
						}
					} else {
						//시작점에서 끝나는 벡터의 각도를 구합니다.
						double degree = DrawUtil.toDegree(Math.atan2(
								(end.y - start.y), 
								(end.x - start.x)
							));
						
						//미리 정의된 각도와의 차이를 구합니다.
						calculateRotate = (float) degree - quizDragndropDirection;
					}
				}
				
				//드래그 중 크기
				if (quizDragndropScale != 1.0f) {
					calculateScaleByPercent = quizDragndropScale;
				}
				
				//드래그 중 알파값
				if (quizDragndropAlpha != 255) {
					calculatedAlpha = quizDragndropAlpha;
				}
			} else if (animating) {
				// Each per-frame value is taken from currentFrame when its array exists.
				if (frameScales != null) {
					calculateScaleByPercent = frameScales[currentFrame];
				}
				
				if (pathAngles != null) {
					calculateRotate = pathAngles[currentFrame];
				}
				
				if (frameAlphas != null) {
					calculatedAlpha = frameAlphas[currentFrame];
				}
			}
			
			canvas.save();
			
			PointF hotspotOffset;
			
			//hotspot 을 기준으로 변형한다.
			if (dragging) {
				hotspotOffset = dragHotspotOffset(ClosedFigureArea);
			} else {
				hotspotOffset = hotspotOffset(ClosedFigureArea);
			}
			
			// The origin moves to the hotspot so the flips, scale and rotation below all pivot
			// around it, applied in that order.
			canvas.translate(ClosedFigureArea.left + hotspotOffset.x, ClosedFigureArea.top + hotspotOffset.y);
			
			//변형되기 전의 이미지 사이즈
			ClosedFigureArea.offsetTo(0 - hotspotOffset.x, 0 - hotspotOffset.y);
			
			//flip -> 좌우 및 상하 대칭 형태
			if (flipX) {
				canvas.scale(-1, 1);
			}
			
			if (flipY) {
				canvas.scale(1, -1);
			}
			
			if (calculateScaleByPercent != 1f) {
				canvas.scale(calculateScaleByPercent, calculateScaleByPercent);
			}
			
			if (calculateRotate != 0) {
				canvas.rotate(calculateRotate);
			}
			
			Paint currentPaint = null;
			
			//255 이면 투명하지 않음.
			if (calculatedAlpha < 255) {
				currentPaint = alphaPaint;
				currentPaint.setAlpha(calculatedAlpha);
			}
			
			// Recycled bitmaps are skipped since they can no longer be drawn.
			if (!drawBitmap.isRecycled()) {
				canvas.drawBitmap(drawBitmap, new Rect(0, 0, drawBitmap.getWidth(), drawBitmap.getHeight()), ClosedFigureArea, currentPaint);
			}
			
			canvas.restore();
			
			if (LibConfiguration.DEBUGDRAW) {
				if (animating) {
					canvas.drawRect(area(zoom), DrawingResourceService.getInstance().getPaintForDebugBlue());
				}
			}
		
	}
	
	/**
	 * 애니메이션 처리
	 * @return 애니메이션 중이 아니면 true
	 */
	@Override
	public boolean animate() {
		// Returns true only once the animation has finished; each early return means no frame
		// change in this call.
		if (dragging || !animationReady || paused) {
			return false;
		}
		
		if (!drawn) {
			return false;
		}
		
		// A positive per-frame duration from the zip overrides the configured delay.
		int frameDelay = quizDragndropAnimationDelay;
		
		if (isFrameDefined() && frameService  != null) {
			int unzipFrameDelay = frameService.getFrameDuration(currentFrame);
			
			if (unzipFrameDelay > 0) {
				frameDelay = unzipFrameDelay;
			}
		}
		
		//딜레이 시간 초과
		if (System.currentTimeMillis() - frameStartTime > frameDelay) { 
			//현재 프레임 인덱스 증가
			currentFrame += animationDirection;
			frameStartTime = System.currentTimeMillis();	//프레임전환 딜레이
		}
		
		//첫 번째 프레임
		boolean isFirstFrame = currentFrame == 0;
		
		//마지막 프레임
		boolean isLastFrame = currentFrame == quizDragndropAnimationFrames - 1;
		
		//첫 번째 또는 마지막 프레임인 경우
		if (isFirstFrame || isLastFrame) {
			//마지막 프레임인 경우
			if (isLastFrame && animationDirection > 0) {
				//단방향이거나 프레임 애니메이션이면 처음 프레임으로, 아니면 방향 전환
				if (quizDragndropAnimationOneway || ( isFrameDefined() && frameService != null)) {
					if (quizDragndropAnimationRepeat != 0) {
						repeatsLeft--;
					}

					currentFrame = 0;
				} else {
					animationDirection *= -1;
				}
			}
			
			//첫 번째 프레임인 경우 && 방향이 reverse 인 경우.
			if (isFirstFrame && animationDirection < 0) {
				if (quizDragndropAnimationRepeat != 0) {
					repeatsLeft--;
				}
				
				animationDirection *= -1;
			}
			
			// With a repeat setting of 0 this never happens, since repeatsLeft stays at 1.
			if (repeatsLeft == 0) {
				animating = false;
				
				// Hiding happens before the callback so the callback sees the sticker already
				// invisible.
				if (quizDragndropAnimationFinalHidden) {
					//onAnimcomplete 호출전에 setVisible->안보이게
					setVisible(false);
				}
				
				if (onAnimationComplete != null) {
					onAnimationComplete.run();
				}
			}
		}

		return !animating;
	}
	
	/**
	 * 애니메이션 초기화 하기 전에 불려짐
	 */
	@Override
	public void onAnimationInit() {
		// Cleared first so draw() and animate() ignore stale frames until startAnimation runs,
		// which for zip frames happens later on the loading thread.
		animationReady = false;
		
		if (isFrameDefined()) {
			initializeAnimationFrame();
		} else {
			initializeAnimationPath(false);
			startAnimation();
		}
	}
	
	/**
	 * 애니메이션 변수 초기화
	 */
	private void startAnimation() {
		// Also used after zip loading, so it resets the frame, timer, direction and repeat count
		// together before marking the animation running.
		currentFrame = 0;
		frameStartTime = System.currentTimeMillis();
		animationDirection = 1;
		repeatsLeft = quizDragndropAnimationRepeat == 0 ? 1 : quizDragndropAnimationRepeat;
		
		animationReady = true;
		animating = true;
	}

	@Override
	public boolean isAnimating() {
		return animating;
	}
	
	/**
	 * 애니메이션 멈춤
	 */
	@Override
	public void onAnimationStop() {
		// Closing the zip makes draw() fall back to the passed bitmap.
		animationReady = false;
		animating = false;
		
		if (frameService != null) {
			frameService.close();
			frameService = null;
		}
	}
	
	/**
	 * 게임 애니메이션 일시멈춤
	 */
	@Override
	public void pause() {
		// animate() returns false while paused; frameStartTime is not moved, so the first call
		// after resume may step a frame at once.
		paused = true;
	}
	
	/**
	 * 게임 애니메이션 다시 시작
	 */
	@Override
	public void resume() {
		paused = false;
	}
	
	@Override
	public boolean isPaused() {
		return paused;
	}
	
	@Override
	public boolean isDelegatedDraw() {
		return false;
	}
	
	/**
	 * 게임 Object초기화(Object의 Attribute정보로 초기화)
	 */
	@Override
	public void reset() {
		// Ids are reloaded from the annotation's stored name values, undoing any numbered steps
		// taken by onDragEnd.
		if (isQuizDragndropDragObj()) {
			quizDragndropPathId = getPdf().getAnnotationNameValue(this, "EZPDF_DRAGNDROP.PATH", null);
			quizDragndropSourceId = getPdf().getAnnotationNameValue(this, "EZPDF_DRAGNDROP.SOURCE", null);
			quizDragndropTargetId = getPdf().getAnnotationNameValue(this, "EZPDF_DRAGNDROP.TARGET", null);
			
			quizDropBox = null;
			
			SquareAnnotation dropBox = null;
			
			//object 의 sourceId 와 동일한 dropbox id 를 탐색한다.
			if(!AssignChecker.isEmpty(quizDragndropSourceId) && isQuizDragndropDragObj()){
				
				List<SquareAnnotation> annotations = getPdf().getAnnotationService().getQuizDropBoxesFromCached(getPage());
				
				if (!AssignChecker.isEmpty(annotations)) {
					for (SquareAnnotation ann : annotations) {
						if(quizDragndropSourceId.equals(ann.getQuizDragndropId())){
							dropBox = ann;
							break;
						}
					}
				}
			}

			// For example an object centered at (50, 50) and a box centered at (200, 120) get an
			// adjustment of (150, 70).
			if(dropBox != null){
					//source 드랍박스의 중앙으로 위치 초기화
					RectF objRect = super.area(1f);
					RectF dropBoxRect = dropBox.area(1f);
					
					float objectCenterX = objRect.centerX();
					float objectCenterY = objRect.centerY();
					setPositionXAdj(dropBoxRect.centerX() - objectCenterX);
					setPositionYAdj(dropBoxRect.centerY() - objectCenterY);
			}
		}

		//애니메이션 상태 초기화
		if (isAnimationDefined() || isFrameDefined()) {
			currentFrame = 0;
			frameStartTime = System.currentTimeMillis();
			animationDirection = 1;
			repeatsLeft = quizDragndropAnimationRepeat == 0 ? 1 : quizDragndropAnimationRepeat;
			
			animating = false;
			setVisible(!quizDragndropAnimationInitialHidden);
		}
		// Applies the adjusted position, including the one from the source drop box when found.
		getPdf().getAnnotationService().updateFinalizeAnnotationTransformAdj(this);
	}
	

}
