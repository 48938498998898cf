package udk.android.reader.view.pdf;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.env.LibLog;
import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.PDFEvent;
import udk.android.reader.pdf.PDFListener;
import udk.android.util.AssignChecker;
import udk.android.util.DrawUtil;
import udk.android.util.LogUtil;
import udk.android.util.ThreadUtil;

/**
 * RenderData 생성&관리자 인터페이스 구현
 */
public class RenderDataManagerDefault implements PDFListener, RenderDataManager, ZoomListener {

	/**
	 * 기본 설정
	 */
	private PDFView.ViewState viewState;
	
	/**
	 * The prepare thread does all rendering. The public getters only queue work into a context or
	 * requestedBasicPage and wake that thread through prepareLock.
	 */
	private PDF					pdf;
	private RenderedSurface		renderedSurface;
	private RenderedPDF			renderedPDF;
	private ZoomService			zoomService;
	
	/**
	 * 동작 제어
	 */
	private Object				prepareLock;
	private RenderDataPrepareThread	prepareThread;
	private boolean				preparing;
	/**
	 * True only while the prepare thread sits in its idle wait. onClose polls this together with
	 * prepareTimestamp.
	 */
	private boolean				prepareIdle;
	private long				prepareTimestamp;
	
	private float				reservedZoom;
	/**
	 * Non-null only while the prepare thread runs a swap render. It holds a key built by
	 * createSwapRenderKey.
	 */
	private String				swapRenderKey;		// 강제 렌더링 수행중인 작업 정보
	
	/**
	 * In double-page mode two keys can map to the same set object, so clearing the parts of one
	 * entry also clears the other.
	 */
	private Map<Integer, RenderDataSet>	basicSets;
	
	private Object				recycleLock;
	private ArrayList<Bitmap>	bitmapsToRecycle;
	private RenderDataRecycleThread	recycleThread;
	private boolean				recycling;
	private boolean				recycleIdle;
	private long				recycleTimestamp;
	
	private boolean				prohibitPreRendering;
	
	private Object				basicLock;
	/**
	 * While this is true, obtainTileSet does not abort a running render whose type is 1. This
	 * keeps tile requests from starving a synchronous basic wait.
	 */
	private boolean				basicSyncWaiting;	// 베이직 세트를 동기로 기다리는 중인지 여부
	
	/**
	 * 타일 작업 제어
	 */

	private Object				currentSetLock;
	
	/**
	 * Non-null exactly for the length of one native render call. It is always read and written
	 * under currentSetLock, so other threads can decide whether to call cancelGeneratingIf.
	 */
	private RenderDataSet		currentRenderSet;	// 타일링 작업을 위해 현재 진행 중인 렌더링 세트
	private RenderDataTileContext currentPageContext;
	private List<RenderDataTileContext> otherPageContexts;
	
	/**
	 * Swap Render 대상 PageRenderKey 값을 생성한다.
	 * @param page  페이지 인덱스.
	 * @param zoom  줌 값.
	 * @param clearNativeManagedTile 해당 페이지의 zoom rendering 캐시데이터(nrds등) 제거여부.
	 * @return PageRenderKey값.
	 */
	private static String createSwapRenderKey(int page, float zoom, boolean clearNativeManagedTile) {
		// The float uses Java's string form. Page 3, zoom 1.5 and true give "#3#1.5#true", and
		// zoom 1.0 gives "#3#1.0#true".
		return "#" + page + "#" + zoom + "#" + clearNativeManagedTile;
	}
	
	/**
	 * 페이지 렌더링(swap render 포함) 요청 리스트 관리객체입니다.
	 */
	public LinkedList<PageSwapRenderRequest> pageSwapRenderRequests;

	/**
	 * 타일 하나를 pdf렌더링합니다.
	 * 
	 * @param page 페이지.
	 * @param zoom 타일링할 줌.
	 * @return 렌더링된 비트맵
	 */
	private Bitmap renderTile(int page, float zoom, int x, int y, int w, int h) {
		// The set is published before the blocking render, so obtainTileSet and getBasicAsync can
		// see which page, zoom and rectangle are in progress. Type 2 is the value obtainTileSet
		// also uses for new tile requests.
		RenderDataSet set = new RenderDataSet();
		set.type = 2;
		set.page = page;
		set.zoom = zoom;
		//  Render 작업 범위를 저장합니다.
		set.renderingRect = new Rect(x, y, x + w, y + h);
		
		synchronized (currentSetLock) {
			// 현재 RenderDataSet을 설정합니다. (다른 렌더링 작업과의 충돌 제어)
			currentRenderSet = set;
		}
		// This blocks until the native render finishes or cancelGeneratingIf aborts it.
		Bitmap bitmap = this.pdf.getRenderedBitmap(page, zoom, x, y, w, h, PDF.RenderPurpose.TILE);
		synchronized (currentSetLock) {
			// 현재 RenderDataSet을 해제합니다. (다른 렌더링 작업과의 충돌 제어)
			currentRenderSet = null;
		}
		return bitmap;
	}
	/**
	 * Returns at most one tile position for NRDS pre-rendering. Returns null when pre-rendering is
	 * off or prohibited, the view is at basic zoom, no current-page tile set exists, or nothing is
	 * left.
	 */
	private RenderData findTileRenderData(int page) {
		if (!LibConfiguration.USE_NRDS || !LibConfiguration.NATIVE_FILE_CACHING_FOR_TILE_EXTRA) {
			return null;
		}
		// 현재페이지의 타일 작업중 데이터를 확인합니다.
		RenderDataSet currentSet = this.currentPageContext.getRenderedSet();
		if (this.renderedPDF.isInnerOfBasicZoom() || currentSet == null) {
			return null;
		}
		if (!this.viewState.isValidForRender()) {
			return null;
		}
		if (this.prohibitPreRendering) {
			return null;
		}
		
		List<RenderDataSet> sets = new ArrayList<RenderDataSet>();
		// 현재 작업 타일 세트를 세트 리스트에 첨부합니다.
		sets.add(currentSet);
		synchronized (this.otherPageContexts) {
			// 다른페이지 작업 타일 세트를 첨부합니다.
			for (int i=0;i<this.otherPageContexts.size();i++) {
				sets.add(this.otherPageContexts.get(i).getRenderedSet());
			}
		}
		
		// 첨부된 세트들의 RenderData 리스트를 확보합니다.
		List<RenderData> tileDatas = new ArrayList<RenderData>();
		// Tiles that any context already holds in memory for this page are left out of
		// pre-rendering.
		for (RenderDataSet otherSet : sets) {
			if (otherSet != null && page == otherSet.page) {
				tileDatas.addAll(otherSet.getCopyedRenderDataList());
			}
		}
		
		float zoom = this.renderedPDF.getZoom();
		// For pages other than the current one, the fit zoom is recomputed from that page's own
		// size. Outside width fit and height fit, the current zoom is reused.
		if (page != this.pdf.getPage()) {
			if (this.pdf.isWidthFit()) {
				// Width Fit 모드일때
				zoom = this.pdf.calcurateZoomForWidthFit(page, this.renderedSurface.width);
			} else if (this.pdf.isHeightFit()) {
				// Height Fit 모드일때
				zoom = this.pdf.calcurateZoomForHeightFit(page, this.renderedSurface.height);
			}
		}
		// 타일링할 RenderData 하나를 생성합니다.
		return createTileRenderData(page, zoom, LibConfiguration.NATIVE_FILE_CACHING_FOR_TILE_COUNTLIMIT_PER_PAGE, tileDatas);
	}
	/**
	 * 요청된 페이지/줌 값에 대한 타일링 RenderData를 생성합니다.
	 * @param page
	 * @param zoom
	 * @param countLimit 페이지 타일 개수가 이 값을 넘으면 생성하지 않습니다.
	 * @param listedCheckTileDatas 이미 생성된 타일 데이터
	 * @return
	 */
	private RenderData createTileRenderData(int page, float zoom, int countLimit, List<RenderData> listedCheckTileDatas) {
		int tileSpaceW = 0;
		int tileSpaceH = 0;
		int pageW = this.pdf.getPageWidth(page, zoom);
		int pageH = this.pdf.getPageHeight(page, zoom);
		Point tileSize = this.renderedPDF.getRenderedTileSize();
		Point startAdj = this.renderedPDF.getTileStartAdj(page, zoom);
		// Integer division counts only whole tiles. A 2000x3000 page with 512x512 tiles gives 3*5
		// = 15, and the method gives up when that exceeds countLimit.
		if (((pageW / tileSize.x) * (pageH / tileSize.y)) > countLimit) {
			return null;
		}

		// This is startAdj.x modulo the tile width, and a positive remainder is shifted one tile
		// left so the grid starts at or before 0. For startAdj.x 700 and tile 512: 700-512 = 188,
		// then 188-512 = -324, so the first column is clipped to x 0 with width 188.
		int StartTileX = startAdj.x
				- ((startAdj.x / tileSize.x) * tileSize.x);
		if (StartTileX > 0) {
			StartTileX -= tileSize.x;
		}
		int startTileY = startAdj.y
				- ((startAdj.y / tileSize.y) * tileSize.y);
		if (startTileY > 0) {
			startTileY -= tileSize.y;
		}

		// 이미 생성된 RenderData가 있는 경우 해당 RenderData가 포함된 타일 위치는 생성하지 않도록 예외처리합니다.
		boolean continueLoop = false;
		// Stopping FAULT_IGNORE_ADJ before the page edge skips a trailing strip narrower than that
		// adjustment.
		for (int y = startTileY;y < pageH
				- LibConfiguration.NATIVE_FILE_CACHING_FOR_TILE_SIZE_FAULT_IGNORE_ADJ; y += tileSize.y) {
			int tileY = y;
			tileSpaceH = tileSize.y;
			// 상단여백 줄이기
			if (y < 0) {
				tileSpaceH = tileSize.y - (0 - y);
				tileY = 0;
			}
			// 하단여백 줄이기
			if (tileY + tileSpaceH > pageH) {
				tileSpaceH = pageH - tileY;
			}
			for (int x = StartTileX;x < pageW
					- LibConfiguration.NATIVE_FILE_CACHING_FOR_TILE_SIZE_FAULT_IGNORE_ADJ; x += tileSize.x) {
				int tileX = x;
				tileSpaceW = tileSize.x;
				// 좌측여백 줄이기
				if (x < 0) {
					tileSpaceW = tileSize.x - (0 - x);
					tileX = 0;
				}
				// 우측여백 줄이기
				if (tileX + tileSpaceW > pageW) {
					tileSpaceW = pageW - tileX;
				}
				// 이미 체크한 타일은 스킵합니다.
				if (AssignChecker.isAssigned(listedCheckTileDatas)) {
					continueLoop = false;
					for (RenderData renderData : listedCheckTileDatas) {
						if (renderData.page == page && renderData.zoom == zoom
								&& renderData.x == tileX && renderData.y == tileY) {
							continueLoop = true;
							break;
						}
					}
					if (continueLoop) {
						continue;
					}
				}

				// nrds로 캐시되어 있는 경우 대상에서 제외합니다.
				if (LibConfiguration.USE_NRDS
						&& this.pdf.nrdsContainsTileRenderDataSL(page,
								zoom, tileX, tileY, tileSpaceW, tileSpaceH)) {
					continue;
				}
				final RenderData data = new RenderData();
				data.page = page;
				data.zoom = zoom;
				data.x = tileX;
				data.y = tileY;
				data.width = tileSpaceW;
				data.height = tileSpaceH;
				// Only the first tile that is neither listed nor NRDS-cached is returned. The
				// caller renders one tile per pass.
				return data;
			}
		}
		// Null here means every tile position of the page is already covered.
		return null;
	}

	/**
	 * basic 렌더링을 합니다.
	 * @param page
	 * @param zoom
	 * @return
	 */
	private RenderDataSet renderBasic(int page, float zoom) {
		// obtainTileSet, getBasicAsync and clearBasic test for type 1 to recognise a basic
		// render in progress.
		RenderDataSet set = new RenderDataSet();
		set.type = 1;
		set.page = page;
		set.zoom = zoom;

		synchronized (this.currentSetLock) {
			// 현재 RenderDataSet을 설정합니다. (다른 렌더링 작업과의 충돌 제어)
			this.currentRenderSet = set;
		}
		Bitmap bitmap = this.pdf.getRenderedBitmap(set.page, set.zoom, PDF.RenderPurpose.BASIC);
		synchronized (this.currentSetLock) {
			// 현재 RenderDataSet을 해제합니다. (다른 렌더링 작업과의 충돌 제어)
			this.currentRenderSet = null;
		}
		// A null bitmap, from an aborted or failed render, gives null rather than an empty set, so
		// nothing is cached for the page.
		if (bitmap != null) {
			RenderData data = new RenderData();
			data.x = 0;
			data.y = 0;
			data.zoom = set.zoom;
			data.bitmap = bitmap;
			data.width = data.bitmap.getWidth();
			data.height = data.bitmap.getHeight();
			data.page = set.page;
			set.addPart(data);
		} else {
			return null;
		}
		
		return set;
	}
	
	/**
	 * 타일 세트를 확보합니다.
	 * @param ctx
	 * @param page
	 * @param zoom
	 * @param requestRect
	 * @param tileGrid
	 * @param stride
	 * @param forCurrentPage
	 * @param forceReset
	 * @return
	 */
	private RenderDataSet obtainTileSet(RenderDataTileContext ctx, int page, float zoom, Rect requestRect, Point tileGrid, Point stride, boolean forCurrentPage, boolean forceReset) {
		// Always returns the set held before this call, possibly null, and never newSet. New work
		// is only queued into ctx and later picked up by the prepare thread. A request that lies
		// fully inside the tiles already rendered returns early without queuing anything.
		RenderDataSet currentSet = ctx.getRenderedSet();
		try {
			// 현재 작업 타일과 다른 페이지에 대한 렌더링 요청인지 확인합니다. 다른경우 작업을 이동합니다.
			if (forceReset && LibConfiguration.OTHERPAGE_TILEWORK) {
				synchronized (this.otherPageContexts) {
					if (currentSet == null || currentSet.page != page) {
						for (int i=0;i<this.otherPageContexts.size();i++) {
							RenderDataTileContext otherPageContext = this.otherPageContexts.get(i);
							RenderDataSet otherSet = otherPageContext.getRenderedSet();
							if (otherSet != null && otherSet.page == page) {
								ctx.disposeRenderedSet();
								ctx.setRenderedSet(otherSet);
								otherPageContext.clearRequestedSet();
								this.otherPageContexts.remove(otherPageContext);
								break;
							}
						}
					}
				}
			}
			
			// 새로운 작업요청 데이터를 생성합니다.
			RenderDataSet newSet = new RenderDataSet();
			newSet.type = 2;
			newSet.page = page;
			newSet.zoom = zoom;
			newSet.pageWidth = this.pdf.getPageWidth(page, zoom);
			newSet.pageHeight = this.pdf.getPageHeight(page, zoom);
			newSet.tileSize = tileGrid;
			newSet.startAdj = stride;
			newSet.requestRect = requestRect;
			
			// 작업을 중단해야 하는지 체크합니다.
			boolean cancelRender = true;
			
			// 작업요청과 현재 작업된 타일세트의 페이지/줌 값이 동일할 경우..
			if (currentSet != null && currentSet.page == page && currentSet.zoom == zoom) {
				// 현재 작업된 타일 세트의 영역에 요청 작업 영역이 포함되어 있는지 확인하기 위해 현재 작업 영역 정보를 확보합니다.
				Rect workedRect = currentSet.calcurateWorkedTilesRect();
				// 렌더링 오차를 고려한 개념상 포함 영역을 확장하여
				// 새 작업요청이 현재 작업 중인 타일 세트에 포함되어 있는지 확인합니다.
				boolean included = DrawUtil.expand(workedRect, 1).contains(requestRect);
				if (included) {
					// 작업 요청이 유효한 경우,
					// 현재 작업 타일 세트를 표시로 설정합니다.
					currentSet.complete = true;
					// 현재 페이지 타일 작업 컨텍스트 작업 진행을 초기화 합니다.
					ctx.clearRequestedSet();
					// 기존 작업이 그대로 유지되므로 기존 타일세트를 반환합니다.
					return currentSet;
				}
			}
			// 작업중인 현재 타일 세트가 있는 경우,
			// 작업중을 이유로 정보를 초기화합니다.
			if (currentSet != null) {
				currentSet.complete = false;
			}

			// 새로운 타일 작업요청을 판단합니다.
			
			// pdf가 유효하지 않으면 아무 작업도 하지 않습니다.
			if (!this.pdf.isOpened()) {
				// 현재 페이지 타일 작업 컨텍스트 작업 진행을 초기화 합니다.
				ctx.clearRequestedSet();
				// 작업중인 현재 타일 정보를 초기화 합니다.
				if (currentSet != null) {
					currentSet.complete = false;
				}
				return currentSet;
			}

			if (this.zoomService.isActivated()) {
				// 줌을 수행중일 때는 화면의 흐름을 막지 않기 위해 아무 작업도 하지 않습니다.
				// 현재 페이지 타일 작업 컨텍스트 작업 진행을 초기화 합니다.
				ctx.clearRequestedSet();
				// 작업중인 현재 타일 정보를 초기화 합니다.
				if (currentSet != null) {
					currentSet.complete = false;
				}
				return currentSet;
			}

			// 진행 중인 렌더링을 중단할지 판단합니다.
			// (다른 스레드를 block 할 수 있으므로 sync 블럭 안에서는 오래 머물지 않도록 합니다)
			synchronized (this.currentSetLock) {
				// A request from the other-page path never aborts anything. For the current page,
				// a running job with type 2 is kept only if it has the same page and zoom and
				// overlaps the new tiles. A job with type 1 is kept only while basicSyncWaiting
				// is set, and any other type is always kept.
				if (this.currentRenderSet != null && forCurrentPage) {
					try {
						Rect rect = newSet.calcurateReqTilesRect();
						// 진행 중인 작업이 새 요청과 겹치는 타일 작업이거나 베이직 작업이고,
						// 베이직 작업이라면 동기 대기 중인 경우에는 중단하지 않습니다.
						if ((this.currentRenderSet.type != 2
									||
								(
									this.currentRenderSet.page == page
										&&
									this.currentRenderSet.zoom == zoom
										&&
									Rect.intersects(rect, this.currentRenderSet.renderingRect)
								))
								&&
								(this.basicSyncWaiting || this.currentRenderSet.type != 1)
							) {
							cancelRender = false;
						}
					} catch (Exception e) {
						// If the tile rectangle cannot be computed, the running render is left
						// alone.
						LogUtil.e(e);
						cancelRender = false;
					}
				} else {
					cancelRender = false;
				}
			}
			if (cancelRender) {
				// This is called outside currentSetLock, so the job may already have finished.
				// cancelGeneratingIf only aborts while the pdf still reports rendering.
				cancelGeneratingIf();
			}

			// 새로운 타일 작업 요청을 수행합니다.
			
			// 최종적으로 새로운 렌더링 작업 컨텍스트로 설정합니다.
			// 기존 작업 컨텍스트를 초기화 합니다.
			ctx.clearRequestedSet();
			// 새 작업 컨텍스트를 설정합니다.
			ctx.setRequestedSet(newSet);
			ctx.applyRequestedSet();
			
			if (currentSet != null) {
				// 작업요청과 현재 작업된 타일세트의 정보가 차이가 있으므로
				// 현재 작업의 상태 정보를 초기화합니다.
				currentSet.complete = false;
			}
		} catch (Throwable e) {
			// The context is reset so a half-applied request is not left pending.
			LogUtil.e(e);
			// 현재 페이지 타일 작업 컨텍스트 작업 진행을 안전하게 초기화 합니다.
			ctx.clearRequestedSet();
			// 작업중인 현재 타일 정보를 초기화 합니다.
			if (currentSet != null) {
				currentSet.complete = false;
			}
			return currentSet;
		}
		
		// 렌더링 스레드를 다음 작업을 위해 깨웁니다.
		synchronized (this.prepareLock) {
			try {
				this.prepareLock.notify();
			} catch (Exception e) {
			}
		}
		return currentSet;
	}

	@Override
	public RenderDataSet getTilesAsyncForCurrentPage(int page, float zoom, Rect requestRect, Point tileGrid, Point stride) {
		return this.obtainTileSet(this.currentPageContext, page, zoom, requestRect, tileGrid, stride, true, true);
	}

	@Override
	public RenderDataSet getTilesAsyncForOtherPage(int page, float zoom, Rect requestRect, Point tileGrid, Point stride) {
		if (!LibConfiguration.OTHERPAGE_TILEWORK) {
			return null;
		}
		RenderDataTileContext ctx = null;
		synchronized (this.otherPageContexts) {
			// Only the first context is ever reused, so this path keeps the list at one entry.
			// Other-page requests never abort a running render and never take sets from other
			// contexts.
			if (!AssignChecker.isEmpty(this.otherPageContexts)) {
				ctx = this.otherPageContexts.get(0);
			} else {
				ctx = new RenderDataTileContext();
				this.otherPageContexts.add(ctx);
			}
		}
		return this.obtainTileSet(ctx, page, zoom, requestRect, tileGrid, stride, false, false);
	}
	
	/**
	 * 지정 페이지의 기본 페이지 렌더링 세트를 반환한다.
	 * 필요한 경우 렌더링 작업도 수행하다가 완료될 때까지 block 처리한다.
	 * 
	 * @param page
	 * @return
	 */
	@Override
	public RenderDataSet getBasicSyncAndDisposeTilesIf(int page) {
		// basicLock is held for the whole wait, so calls to getBasicAsync from other threads block
		// until this returns. Every exit must reset basicSyncWaiting, or obtainTileSet would keep
		// sparing basic renders.
		synchronized (this.basicLock) {
			this.basicSyncWaiting = true;
			
			// basic block 호출시 타일작업을 자연스럽게 종료하기 위해 타일 작업을 제거합니다.
			this.disposeTiles();
			// Polls every 10 ms. The loop also ends and returns null when the pdf closes, the view
			// leaves basic zoom, or the page is no longer near.
			while (this.pdf.isOpened() && this.renderedPDF.isInnerOfBasicZoom() && this.pdf.isNearPage(page)) {
				// 현재 페이지만 캐시하는 경우 다른 페이지는 반환하지 않음
				if (LibConfiguration.CACHING_CURRENT_BASIC_ONLY && !this.renderedPDF.isEbookMode() && this.pdf.getPage() != page) {
					this.basicSyncWaiting = false;
					return null;
				}
				// 이미 생성된 베이직 세트가 있는 경우 반환
				RenderDataSet set = this.getBasicAsync(page, true);
				if (set != null) {
					this.basicSyncWaiting = false;
					return set;
				}
				// 현재 Basic Zoom 상태가 아니면 반환
				if (!this.renderedPDF.isInnerOfBasicZoom()) {
					this.basicSyncWaiting = false;
					return null;
				}
				// 줌 수행중이면 반환
				if (this.zoomService.isActivated()) {
					this.basicSyncWaiting = false;
					return null;
				}
				try {
					Thread.sleep(10);
				} catch (Exception e) {
					LogUtil.e(e);
				}
			}
			this.basicSyncWaiting = false;
			return null;
		}
	}
	
	/**
	 * [NOT-IMPLEMENTD]
	 *
	 */
	@Override
	public RenderDataSet getLowQualityBasicIfExists(int page) {
		return null;
	}
	
	/**
	 * 베이직 렌더링(기본뷰 데이터)을 탐색한다.
	 * Sync나 Async상관없이 동작한다.
	 * 
	 * @param page
	 * @return
	 */
	@Override
	public RenderDataSet getBasicIfExists(int page) {
		return this.basicSets.get(page);
	}
	/**
	 * In double-page mode the same set is also stored under the paired page when both pages have
	 * equal size at zoom 1.0. With a cover page, page 3 pairs with 2 and page 4 with 5; without
	 * one, 3 pairs with 4 and 4 with 3. relPage 0 means no pair.
	 */
	private void putBasic(int page, RenderDataSet set) {
		this.basicSets.put(page, set);
		// 양면 보기인 경우 크기가 같은 짝 페이지에도 같은 렌더셋을 등록합니다.
		if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			int relPage = 0;
			if (page % 2 > 0) {
				relPage = this.pdf.isValidPage(page-1) ?
					this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_COVER_EXISTS() ? 
						page-1 : page+1 : 0;
			} else {
				relPage = this.pdf.isValidPage(page+1) ?
					this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_COVER_EXISTS() ? 
						page+1 : page-1 : 0;
			}
			if (relPage != 0
					&&
				this.pdf.getSinglePageWidth(page, 1.0F) == this.pdf.getSinglePageWidth(relPage, 1.0F)
					&&
				this.pdf.getSinglePageHeight(page, 1.0F) == this.pdf.getSinglePageHeight(relPage, 1.0F)) {
				this.basicSets.put(relPage, set);
			}
		}
	}
	/**
	 * Mirrors putBasic, so the paired entry is removed together with its page.
	 */
	private void removeBasic(int page) {
		RenderDataSet set = this.basicSets.remove(page);
		if (set != null) {
			set.clearParts();
		}
		// 양면 보기인 경우 크기가 같은 짝 페이지의 렌더셋도 제거합니다.
		if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			int relPage = 0;
			if (page % 2 > 0) {
				relPage = this.pdf.isValidPage(page-1) ?
					this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_COVER_EXISTS() ? 
						page-1 : page+1 : 0;
			} else {
				relPage = this.pdf.isValidPage(page+1) ?
					this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_COVER_EXISTS() ? 
						page+1 : page-1 : 0;
			}
			if (relPage != 0
					&&
				this.pdf.getSinglePageWidth(page, 1.0F) == this.pdf.getSinglePageWidth(relPage, 1.0F)
					&&
				this.pdf.getSinglePageHeight(page, 1.0F) == this.pdf.getSinglePageHeight(relPage, 1.0F)) {
				set = this.basicSets.remove(relPage);
				if (set != null) {
					set.clearParts();
				}
			}
		}
	}
	
	/**
	 * 비동기로 생성된 베이직 렌더링 세트를 반환한다.
	 * 아직 없으면 생성을 요청하고 null을 반환한다.
	 * 
	 * @param page
	 * @return
	 */
	@Override
	public RenderDataSet getBasicAsync(int page, boolean cancelRenderWork) {
		synchronized (this.basicLock) {
			// pdf가 열려있지 않거나 근접 페이지가 아니면 반환
			if (!this.pdf.isOpened() || !this.pdf.isNearPage(page)) {
				return null;
			}
			// 이미 생성된 베이직 세트가 있는 경우 반환
			RenderDataSet set = this.basicSets.get(page);
			if (set != null) {
				return set;
			}
			// 줌 수행중이면 반환
			if (this.zoomService.isActivated()) {
				return null;
			}
			// The prepare thread reads this once and prefers it over its own page choice, then
			// resets it to 0. 0 means no request.
			this.requestedBasicPage = page;
			boolean currentSetActive = false;
			// 요청 페이지의 베이직 작업이 아닌 다른 작업이 진행중인지 확인합니다.
			synchronized (this.currentSetLock) {
				// When the caller asks for it, any job other than a basic render of this page at
				// its basic zoom is aborted. Otherwise the thread is only woken.
				if (this.currentRenderSet != null && cancelRenderWork &&
								(this.currentRenderSet.type != 1
									||
								this.currentRenderSet.page != page
									||
								this.currentRenderSet.zoom != this.renderedPDF.getBasicZoom(page))) {
					currentSetActive = true;
				}
			}
			if (currentSetActive) {
				// 작업중인 다른 작업을 멈추고 베이직 렌더링을 수행하도록 합니다.
				this.cancelGeneratingIf();
			} else {
				// 비동기로 베이직 렌더 세트를 생성하도록 합니다.
				synchronized (this.prepareLock) {
					try {
						this.prepareLock.notify();
					} catch (Exception e) {
					}
				}
			}
			// Always null after queuing. Callers poll again, as getBasicSyncAndDisposeTilesIf does
			// every 10 ms.
			return null;
		}
	}
	
	@Override
	public RenderDataSet getBasicAsyncAndDisposeTilesIf(int page) {
		synchronized (this.basicLock) {
			this.disposeTiles();
			// 현재 Basic Zoom 상태가 아니면 반환
			if (this.pdf.isOpened() && this.renderedPDF.isInnerOfBasicZoom() && this.pdf.isNearPage(page)) {
				return getBasicAsync(page, true);
			}
			return null;
		}
	}
	
	private boolean hasTileWork(RenderDataTileContext ctx) {
		// At basic zoom, tile work is only reported when USE_TILE_RENDERING_SMALL is set.
		return ctx.getRequestedSet() != null
				&&
				(!this.renderedPDF.isInnerOfBasicZoom()
						||
					LibConfiguration.USE_TILE_RENDERING_SMALL);
	}
	private void renderTileParts(RenderDataTileContext ctx) {
		// Rows outer, columns inner. Only the first tile that needs drawing is rendered now, and
		// the rest are only looked up in the caches by fillTileParts.
		RenderDataSet newSet = ctx.getRequestedSet();
		RenderDataSet currentSet = ctx.getRenderedSet();
		try {
			ctx.applyRequestedSet();
			
			// 요청받은 tile rect를 확보합니다.
			Rect requestRect = newSet.calcurateReqTilesRect();
			// 요청받은 tile rect 에 대한 tile 모음을 생성합니다.
			List<Rect> rects = new ArrayList<Rect>();
			int x, y, w, h;
			int col, row;
			Rect rect;
			int x1, y1, x2, y2;
			Rect renderTile = null;
			for (y = 0, row = 0;y < newSet.pageHeight;y = y2, row++) {
				// When the request starts at the top edge and startAdj.y is positive, the first row is
				// startAdj.y high and later rows follow the tileSize.y grid. With startAdj.y 100,
				// tileSize.y 256 and pageHeight 600, rows start at 0, 100 and 356, and the last is
				// clipped to 244. Otherwise rows start at requestRect.top and step by tileSize.y.
				if (requestRect.top == 0 && currentSet.startAdj.y > 0) {
					if (row == 0) {
						h = newSet.startAdj.y;
						y1 = 0;
					} else {
						y1 = newSet.startAdj.y + (row - 1) * newSet.tileSize.y;
						h = (y1 + newSet.tileSize.y <= newSet.pageHeight) ? newSet.tileSize.y : (newSet.pageHeight - y1);
					}
				} else {
					y1 = requestRect.top + row * newSet.tileSize.y;
					h = (y1 + newSet.tileSize.y <= newSet.pageHeight) ? newSet.tileSize.y
							: (newSet.pageHeight - y1);
				}
				y2 = y1 + h;
				for (x = 0, col = 0;x < newSet.pageWidth;x = x2, col++) {
					if (requestRect.left == 0 && currentSet.startAdj.x > 0) {
						if (col == 0) {
							w = newSet.startAdj.x;
							x1 = 0;
						} else {
							x1 = newSet.startAdj.x + (col - 1) * newSet.tileSize.x;
							w = (x1 + newSet.tileSize.x <= newSet.pageWidth) ? newSet.tileSize.x
									: (newSet.pageWidth - x1);
						}
					} else {
						x1 = requestRect.left + col * newSet.tileSize.x;
						w = (x1 + newSet.tileSize.x <= newSet.pageWidth) ? newSet.tileSize.x
								: (newSet.pageWidth - x1);
					}
					x2 = x1 + w;
					// 원본 Tile Set에 같은 좌표의 Render Data가 없는지 확인합니다.
					if (currentSet.findTileData(x1, y1) == null) {
						rect = new Rect(newSet.requestRect);
						Rect tile = new Rect(x1, y1, x2, y2);
						// Rect.intersect clips rect in place, which is why rect is rebuilt from requestRect
						// for every tile.
						if (rect.intersect(tile)) {
							// rect 와 교차점을 갖는 경우(새로 그려야 하는 영역)
							if (renderTile == null) {
								renderTile = tile;
							} else {
								rects.add(tile);
							}
						}
					}
				}
			}
			// The last argument is 1 when a tile was chosen and 0 otherwise. fillTileParts renders
			// only when it is positive.
			if (!fillTileParts(rects, newSet, currentSet, renderTile, renderTile != null ? 1 : 0)) {
				// 정상적으로 종료되지 않았으므로
				// 현재 페이지 타일 작업 컨텍스트 작업 진행을 안전하게 초기화 합니다.
				ctx.clearRequestedSet();
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}
	/**
	 * Returns true only when a tile was rendered, and a false result makes the callers reset the
	 * context. Cache lookups for the waiting tiles run before the render.
	 */
	private boolean fillTileParts(List<Rect> waitRects, RenderDataSet newSet, RenderDataSet currentSet, Rect rect, int waitRectsCount) {
		boolean large = false;
		// 1. 캐시 타일 여부 확인 및 캐시 타일 데이터 로드
		Rect r;
		if (LibConfiguration.TRY_FIND_CACHED_TILE) {
			Bitmap bitmap;
			for (Iterator<Rect> ti = waitRects.iterator();ti.hasNext();) {
				r = ti.next();

				bitmap = null;
				// NRDS 캐시가 사용가능한 경우
				if (LibConfiguration.USE_NRDS) {
					// NRDS 캐시를 조회합니다.
					bitmap = this.pdf.getRenderedBitmapIfNRDSCached(
							newSet.page, newSet.zoom,
							r.left, r.top,
							r.width(), r.height(), PDF.RenderPurpose.TILE);
				}
				if (bitmap == null) {
					// 파서 라이브러리에 캐시된 비트맵을 조회합니다.
					bitmap = this.pdf.getRenderedBitmapIfParserLibraryCached(
							newSet.page, newSet.zoom,
							r.left, r.top,
							r.width(), r.height(), PDF.RenderPurpose.TILE);
				}
				if (bitmap != null) {
					// 캐시된 타일을 현재 타일 세트에 추가합니다.
					final RenderData data = new RenderData();
					data.x = r.left;
					data.y = r.top;
					data.bitmap = bitmap;
					data.width = data.bitmap.getWidth();
					data.height = data.bitmap.getHeight();
					data.zoom = newSet.zoom;
					data.page = newSet.page;
					currentSet.addPart(data);
				}
			}
		}
		float zoom = newSet.zoom;
		final int page1 = newSet.page;
		Bitmap bitmap = null;
		if (waitRectsCount > 0) {
			bitmap = renderTile(page1, zoom, rect.left, rect.top, rect.width(), rect.height());
			large = true;
		}
		// The rendered bitmap is kept only if it still overlaps the requested tile rectangle.
		if (bitmap != null && newSet != null && zoom == newSet.zoom && page1 == newSet.page
				&& Rect.intersects(newSet.calcurateReqTilesRect(), new Rect(rect.left, rect.top, rect.left + bitmap.getWidth(), rect.top + bitmap.getHeight()))) {
			final RenderData data = new RenderData();
			data.x = rect.left;
			data.y = rect.top;
			data.bitmap = bitmap;
			data.width = data.bitmap.getWidth();
			data.height = data.bitmap.getHeight();
			data.zoom = zoom;
			data.page = page1;
			currentSet.addPart(data);
		}
		return large;
	}
	
	/**
	 * 베이직 렌더링이 필요한 페이지가 있는지 검토합니다.
	 */
	private boolean needsBasicRender() {
		// The current page is checked first and returns true whenever its set is missing, even in
		// zoom or current-only modes. Neighbours are checked only when caching beyond the current
		// page is allowed.
		if (!this.viewState.isValidForRender()) {
			return false;
		}
		int page = this.pdf.getPage();
		if (!this.basicGenerated(page)) {
			return true;
		}
		if (LibConfiguration.DONT_MEMORY_CACHE_BAGIC_IN_ZOOM && !this.renderedPDF.isInnerOfBasicZoom()) {
			return false;
		}
		if (LibConfiguration.CACHING_CURRENT_BASIC_ONLY && !this.renderedPDF.isEbookMode()) {
			return false;
		}
		
		// In double-page mode neighbours are two pages away. When page±2 is not valid, page±1 is
		// checked instead.
		if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			if (this.pdf.isValidPage(page+2)) {
				if (!this.basicGenerated(page+2)) {
					return true;
				}
			} else if (
				this.pdf.hasNextPage() && !this.basicGenerated(page+1)) {
				return true;
			}
			if (this.pdf.isValidPage(page-2)) {
				if (!this.basicGenerated(page-2)) {
					return true;
				}
			} else if (
				this.pdf.hasPrevPage() && !this.basicGenerated(page-1)) {
				return true;
			}
		} else if (
				this.pdf.hasNextPage() && !this.basicGenerated(page+1) ||
				this.pdf.hasPrevPage() && !this.basicGenerated(page-1)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 페이지 스왑 렌더링 요청에 대해 처리되지 않은 작업이 있는지 체크합니다.
	 * @return
	 */
	public boolean needPageSwapRender() {
		synchronized (this.pageSwapRenderRequests) {
			return this.pageSwapRenderRequests.size() > 0;
		}
	}

	public boolean needTilesForCurrentPage() {
		return hasTileWork(this.currentPageContext);
	}

	/**
	 * Returns the first other-page context with pending work, or null.
	 */
	public RenderDataTileContext needTilesForOtherPage() {
		synchronized (this.otherPageContexts) {
			for (int i=0;i<this.otherPageContexts.size();i++) {
				if (hasTileWork(this.otherPageContexts.get(i))) {
					return this.otherPageContexts.get(i);
				}
			}
		}
		return null;
	}
	/**
	 * 중요한 작업이 남아있는지 검토합니다.
	 * 현재 페이지 기준으로 basic, tile 작업을 검토합니다.
	 * @return
	 */
	public boolean hasImportantRenerRequest() {
		return this.needTilesForCurrentPage() || this.needsBasicRender();
	}
	
	private int requestedBasicPage;
	
	/**
	 * Basic 레벨 페이지 렌더 세트의 생성 여부를 반환한다.
	 * @param page
	 * @return
	 */
	public boolean basicGenerated(int page) {
		return this.basicSets.get(page) != null;
	}
	
	public void cancelGeneratingIf() {
		// Aborts whatever native render is running, whether basic, tile or pre-render. Callers
		// check currentRenderSet first when only some jobs should stop.
		if (this.pdf.isNowRendering()) {
			this.pdf.abortRenderingSL();
		}
	}
	
	@Override
	public void clearBasic() {
		if (LibLog.INFOLOG) {
			LibLog.infoRender("CLEAR BASIC : " + LogUtil.getStackTraceString());
		}
		boolean currentSetActive = false;
		// 진행중인 베이직 렌더링이 있는지 확인합니다.
		synchronized (RenderDataManagerDefault.this.currentSetLock) {
			if (RenderDataManagerDefault.this.currentRenderSet != null
					&&
					RenderDataManagerDefault.this.currentRenderSet.type == 1
					) {
				currentSetActive = true;
			}
		}
		if (currentSetActive) {
			// 작업중인 베이직 작업이 있다면 중단합니다.
			cancelGeneratingIf();
		}
		if (AssignChecker.isAssigned(this.basicSets)) {
			RenderDataSet set;
			synchronized (this.basicSets) {		// 클리어 작업 도중 추가 작업 방지(캐시데이터 수정시 동기화)
				for (Iterator<RenderDataSet> bi=this.basicSets.values().iterator();bi.hasNext();) {
					set = bi.next();
					set.clearParts();
				}
			}
		}
		this.basicSets.clear();
	}
	
	public void clearBasicCacheExceptCurrent() {
		// The current page's set is taken out of the map first, so it survives the clear and is
		// put back afterwards. If it had no set, a null value is stored, which basicGenerated and
		// getBasicIfExists treat as absent.
		RenderDataSet currentPageSet = this.basicSets.remove(this.pdf.getPage());
		for (Iterator<RenderDataSet> bi=this.basicSets.values().iterator();bi.hasNext();) {
			RenderDataSet set = bi.next();
			set.clearParts();
		}
		this.basicSets.clear();
		this.putBasic(this.pdf.getPage(), currentPageSet);
	}

	public void clearTiles(boolean clearNativeManaged) {
		disposeTiles();
		// PDFNative에 담겨지는 nrds 타일링 캐시 삭제 요청
		if (LibConfiguration.USE_NRDS && clearNativeManaged && this.pdf.isOpened()) {
			this.pdf.nrdsClearTileRenderDataSL(
					this.pdf.getZoom());
		}
	}
	
	public void disposeTiles() {
		this.currentPageContext.clearRequestedSet();
		this.currentPageContext.disposeRenderedSet();

		synchronized (this.otherPageContexts) {
			for (int i=0;i<this.otherPageContexts.size();i++) {
				RenderDataTileContext otherPageContext = this.otherPageContexts.get(i);
				otherPageContext.clearRequestedSet();
				otherPageContext.disposeRenderedSet();
			}
		}
	}
	public void disposeTilesRequest() {
		this.currentPageContext.clearRequestedSet();
		synchronized (this.otherPageContexts) {
			for (int i=0;i<this.otherPageContexts.size();i++) {
				RenderDataTileContext otherPageContext = this.otherPageContexts.get(i);
				otherPageContext.clearRequestedSet();
			}
		}
	}
	
	/**
	 * 보유하고 있는 모든 데이터를 제거한다.
	 */
	@Override
	public void forceClearAllRenderData(boolean clearNativeManaged) {
		this.cancelGeneratingIf();
		clearBasic();
		clearTiles(clearNativeManaged);
	}

	@Override
	public float getReservedZoom() {
		return this.reservedZoom;
	}

	@Override
	public RenderDataSet lookupTilesIfExists(int page) {
		RenderDataSet currentSet = this.currentPageContext.getRenderedSet();
		if (currentSet != null && currentSet.page == page) {
			return currentSet;
		}
		
		if (LibConfiguration.OTHERPAGE_TILEWORK) {
			synchronized (this.otherPageContexts) {
				for (int i=0;i<this.otherPageContexts.size();i++) {
					RenderDataTileContext otherPageContext = this.otherPageContexts.get(i);
					RenderDataSet otherSet = otherPageContext.getRenderedSet();
					if (otherSet != null && otherSet.page == page) {
						return otherSet;
					}
				}
			}
		}
		
		return null;
	}
	
	public boolean isProhibitPreRendering() {
		return prohibitPreRendering;
	}

	/**
	 * 렌더링 작업이 진행되고 있는지 여부를 검토한다.
	 */
	@Override
	public boolean isRenderWorkProcessing() {
		// At basic zoom, work is pending until the current page's basic set exists. When zoomed,
		// it is pending until the current-page tile request is done.
		if (this.renderedPDF.isInnerOfBasicZoom()) {
			return !this.basicGenerated(this.pdf.getPage());
		} else {
			return this.needTilesForCurrentPage();
		}
	}

	/**
	 * 스왑 렌더링 대기 또는 수행중인지 여부를 반환합니다.
	 */
	@Override
	public boolean nowSwapRenderPage() {
		// Also true while the 100 ms trigger thread is still pending, before the prepare thread
		// has taken the request.
		return this.swapRenderThread != null || this.swapRenderKey != null;
	}

	/**
	 * 지정한 요청에 대해 스왑 렌더링을 수행중인지 여부를 반환합니다.
	 */
	@Override
	public boolean nowSwapRenderPage(int page, float zoom, boolean clearNativeManagedTile) {
		return createSwapRenderKey(page, zoom, clearNativeManagedTile).equals(this.swapRenderKey);
	}

	@Override
	public void onBeforeZoomEnd(ZoomEvent e) {
		return;
	}
	
	@Override
	public void onClose(PDFEvent e) {
		LibLog.infoClose(this.pdf.getUnsafeUidForOpenTime(), "RenderDataManagerDefault - onClose START");
		clearBasic();
		clearTiles(true);
		disposeTilesRequest();
		
		// 작업 스레드 중지 대기
		long prevTimestamp = this.prepareTimestamp;
		long startTime = System.currentTimeMillis();
		while (!this.prepareIdle && prevTimestamp == this.prepareTimestamp) {
			if ((System.currentTimeMillis()-startTime) >= 5000) {
				// 최대 5초만 대기
				break;
			}
			try {
				this.cancelGeneratingIf();
				Thread.sleep(100);
			} catch (Exception ex) {
				LogUtil.e(ex);
			}
		}
		// 리사이클 스레드 중지 대기
		prevTimestamp = this.recycleTimestamp;
		startTime = System.currentTimeMillis();
		while (!this.recycleIdle && prevTimestamp == this.recycleTimestamp) {
			if ((System.currentTimeMillis()-startTime) >= 5000) {
				// 최대 5초만 대기
				break;
			}
			try {
				Thread.sleep(100);
			} catch (Exception ex) {
				LogUtil.e(ex);
			}
		}

		LibLog.infoClose(this.pdf.getUnsafeUidForOpenTime(), "RenderDataManagerDefault - onClose END");
	}
	
	@Override
	public void onMemoryLack(PDFEvent e) {
		return;
	}
	
	@Override
	public void onOpen(PDFEvent e) {
		clearBasic();
		synchronized (this.pageSwapRenderRequests) {
			this.pageSwapRenderRequests.clear();
		}
	}

	@Override
	public void onPDFReady(PDFEvent e) {
		return;
	}
	
	/**
	 * 페이지가 바뀌면 현재 및 이웃 페이지의 베이직 세트만 남기고 나머지 베이직 캐시를 정리한다.
	 */
	@Override
	public void onStatusChanged(PDFEvent e) {
		if (e.pageEvented) {
			if (!this.pdf.isValidPage(e.page)) {
				return;
			}
			int page = e.page;
			// The current, next and previous sets are removed before clearBasic, so their bitmaps
			// survive while everything else in the cache is released.
			RenderDataSet currentPageSet = this.basicSets.remove(page);
			int nextPage = page + (
					this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() ? 2 : 1);
			int prevPage = page - (
					!this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() ? 1 : 2);
			RenderDataSet nextPageSet = this.basicSets.remove(nextPage);
			RenderDataSet prevPageSet = this.basicSets.remove(prevPage);
			// A kept set may also be stored under its paired page. Those entries are found by
			// identity and removed too, or clearBasic would clear the kept bitmaps through them.
			if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()
					&&
				AssignChecker.isAssigned(this.basicSets)) {
				List<Integer> removePages = new ArrayList<Integer>();
				for (Iterator<Integer> ki=this.basicSets.keySet().iterator();ki.hasNext();) {
					int key = ki.next();
					RenderDataSet otherPageSet = this.basicSets.get(key);
					if (otherPageSet == currentPageSet ||
							otherPageSet == nextPageSet ||
							otherPageSet == prevPageSet) {
						removePages.add(key);
					}
				}
				for (int removePage : removePages) {
					this.basicSets.remove(removePage);
				}
			}
			this.clearBasic();
			// In zoom mode without basic caching, even the kept sets are released.
			if (LibConfiguration.DONT_MEMORY_CACHE_BAGIC_IN_ZOOM && !this.renderedPDF.isInnerOfBasicZoom()) {
				// 줌 모드의 경우 베이직 데이터를 캐시 관리하지 않는다.
				if (currentPageSet != null) {
					currentPageSet.clearParts();
				}
				if (nextPageSet != null && this.pdf.hasNextPage()) {
					nextPageSet.clearParts();
				}
				if (prevPageSet != null && this.pdf.hasPrevPage()) {
					prevPageSet.clearParts();
				}
			} else {
				// putBasic also restores the paired entries.
				if (currentPageSet != null) {
					this.putBasic(page, currentPageSet);
				}
				if (nextPageSet != null && this.pdf.hasNextPage()) {
					this.putBasic(nextPage, nextPageSet);
				}
				if (prevPageSet != null && this.pdf.hasPrevPage()) {
					this.putBasic(prevPage, prevPageSet);
				}
			}
			// 준비 스레드를 깨운다.
			synchronized (this.prepareLock) {
				try {
					this.prepareLock.notify();
				} catch (Exception ex) {
					LogUtil.e(ex);
				}
			}
		}
	}

	@Override
	public void onStatusChanging(PDFEvent e) {
		return;
	}

	@Override
	public void onZoomActivated(ZoomEvent e) {
		// 줌 상태에서 베이직 데이터를 캐시하지 않는 경우
		// 과거 베이직 데이터를 모두 삭제하고 현재 페이지 베이직 데이터만 등록한다.
		if (LibConfiguration.DONT_MEMORY_CACHE_BAGIC_IN_ZOOM && !this.renderedPDF.isInnerOfBasicZoom()) {
			this.clearBasicCacheExceptCurrent();
		}
		if (this.zoomService.isActivated() && !this.renderedPDF.isInnerOfBasicZoom()) {
			// PDF가 Zoom Activated 모드인 경우 화면을 막지않기 위해 타일링 작업과 렌더링 작업을 중지한다.
			this.disposeTilesRequest();
			this.cancelGeneratingIf();
		}
	}
	
	@Override
	public void onZoomEnd(ZoomEvent e) {
		if (this.pdf.getZoom() == e.endZoom) {
			// 같은 줌 값에 대한 이벤트는 처리하지 않는다.
			return;
		}
		// Tiles are dropped only when the zoom ends at or below basic zoom, and the NRDS tile
		// cache is kept.
		if (this.renderedPDF.getBasicZoom() >= e.endZoom) {
			clearTiles(false);
		}
	}

	/**
	 * 페이지 스왑 렌더링을 요청합니다.
	 */
	@Override
	public void requestSwapRenderPage(int page, float zoom, boolean clearNativeManagedTile) {
		
		synchronized (this.pageSwapRenderRequests) {
			PageSwapRenderRequest removeRequest = null;
			
			// Walks backwards so removals do not shift the indices still to be visited.
			for (int i=this.pageSwapRenderRequests.size()-1;i>=0;i--) {
				PageSwapRenderRequest request = this.pageSwapRenderRequests.get(i);
				if (request.page == page && request.zoom == zoom) {
					// 기존에 등록한 요청이 있는 경우 삭제하고, 수정하여 다시 추가한다.
					this.pageSwapRenderRequests.remove(request);
					// 두 요청 중 하나라도 캐시 제거를 원하면 제거하도록 한다.
					request.clearNativeManagedTile = request.clearNativeManagedTile == clearNativeManagedTile ?
							request.clearNativeManagedTile : true;
					// 기존 요청 데이터를 다시 추가하기 위해 removeRequest에 할당한다.
					removeRequest = request;
				}
			}
			// 기존 요청이 없는 경우 새 요청을 생성하여 추가한다.
			if (removeRequest == null) {
				PageSwapRenderRequest request = new PageSwapRenderRequest();
				request.page = page;
				request.zoom = zoom;
				request.clearNativeManagedTile = clearNativeManagedTile;
				// A new request goes to the back of the queue. A merged request also moves to the
				// back, behind requests made in between.
				this.pageSwapRenderRequests.addLast(request);
			} else {
				this.pageSwapRenderRequests.addLast(removeRequest);
			}
		}
		
		// prepareThread에 이벤트를 발생하기 위한 일정 시간 지연 처리 스레드를 선언하고 필요시만 작동한다.
		this.swapRenderRequestTime = System.currentTimeMillis() + 100;
		// Only one trigger thread runs at a time, and it clears this field itself when done.
		if (this.swapRenderThread == null) {
			final RenderDataManagerDefault owner = this;
			this.swapRenderThread = new Thread() {
				@Override
				public final void run() {
					while (true) {
						if (System.currentTimeMillis() < owner.swapRenderRequestTime) {
							ThreadUtil.sleepQuietly(100);
						} else {
							break;
						}
					}
					synchronized (RenderDataManagerDefault.this.prepareLock) {
						try {
							RenderDataManagerDefault.this.prepareLock.notify();
						} catch (Exception e) {
						}
					}
					owner.swapRenderThread = null;
				}
			};
			this.swapRenderThread.start();
		}
	}
	
	private long swapRenderRequestTime;
	private Thread swapRenderThread;
	private long recycleRequestTime;
	private Thread recycleTriggerThread;
	/**
	 * 비트맵 정리 시그널 전송.
	 * 비트맵을 정리 대기열에 넣고 잠시 후 정리 스레드를 깨운다.
	 */
	private void recycleLater(Bitmap bitmap) {
		synchronized (this.bitmapsToRecycle) {
			this.bitmapsToRecycle.add(bitmap);
		}
		
		// Uses the same 100 ms debounce as requestSwapRenderPage, but wakes the recycle thread
		// instead.
		this.recycleRequestTime = System.currentTimeMillis() + 100;
		if (this.recycleTriggerThread == null) {
			final RenderDataManagerDefault owner = this;
			this.recycleTriggerThread = new Thread() {
				@Override
				public final void run() {
					while (true) {
						if (System.currentTimeMillis() < owner.recycleRequestTime) {
							ThreadUtil.sleepQuietly(100);
						} else {
							break;
						}
					}
					synchronized (RenderDataManagerDefault.this.recycleLock) {
						try {
							RenderDataManagerDefault.this.recycleLock.notify();
						} catch (Exception e) {
						}
					}
					owner.recycleTriggerThread = null;
				}
			};
			this.recycleTriggerThread.start();
		}
	}
	
	/**
	 * Work order per pass, highest first: invalid view (clear everything), closed pdf (abort),
	 * then zoom, save or higher-priority work (skip). After that come swap renders, current-page
	 * tiles, basic sets, other-page tiles and NRDS pre-rendering. Branches that did work use
	 * continue, which in this do-while jumps to the loop condition and skips the idle wait.
	 */
	final class RenderDataPrepareThread extends Thread {
		private RenderDataManagerDefault owner;
		
		public RenderDataPrepareThread() {
			this.owner = RenderDataManagerDefault.this;
			this.setName("RenderDataPrepareThread");
		}
		
		@Override
		public final void run() {
			RenderDataManagerDefault.this.preparing = true;
			
			RenderDataTileContext ctx;
			do {
				try {

					// Set at the start of each pass. onClose compares it to tell that a new pass
					// has begun.
					RenderDataManagerDefault.this.prepareTimestamp = System.currentTimeMillis();
					
					// 뷰가 유효한 상태가 아닌경우
					if (!RenderDataManagerDefault.this.viewState.isValidForRender()) {
						RenderDataManagerDefault.this.clearBasic();
						RenderDataManagerDefault.this.clearTiles(true);
						RenderDataManagerDefault.this.disposeTilesRequest();
					}
					// pdf가 유효한 상태가 아닌 경우
					else if (!RenderDataManagerDefault.this.pdf.isOpened()
							|| RenderDataManagerDefault.this.pdf.isClosedOrReadyForClose()) {
						RenderDataManagerDefault.this.cancelGeneratingIf();
					}
					// 줌 모드 중이거나, 저장 작업이 있는 경우
					// 다른 작업이 있는 경우 실행하지 않는다.
					else if (RenderDataManagerDefault.this.zoomService.isActivated()
							|| RenderDataManagerDefault.this.pdf.isNowSaveProcessing()
							|| RenderDataManagerDefault.this.pdf.isNowHasHighPriorityWorkingThanRender()) {
						
					}
					else if(this.owner.needPageSwapRender()) {
						// 스왑 렌더링 요청을 수행한다.
						PageSwapRenderRequest request = null;
						synchronized (this.owner.pageSwapRenderRequests) {
							if (this.owner.pageSwapRenderRequests.size() > 0) {
								request = this.owner.pageSwapRenderRequests.removeFirst();
							}
						}
						if (request != null) {
							int page = request.page;
							float zoom = request.zoom;
							boolean clearNativeManagedTile = request.clearNativeManagedTile;
							try {
								// Published so that nowSwapRenderPage reports this request until
								// the finally block clears it.
								this.owner.swapRenderKey = createSwapRenderKey(page, zoom, clearNativeManagedTile);
								// NRDS 기본 캐시데이터들을 삭제한다.
								if (LibConfiguration.USE_NRDS && clearNativeManagedTile) {
									this.owner.pdf.nrdsRemoveTileRenderDataSL(zoom, page);
								}
								// Tile sets of every context are re-rendered in place when their
								// page and zoom match exactly. Contexts without a set add null,
								// which the loop skips.
								List<RenderDataSet> otherSets = new ArrayList<RenderDataSet>();
								otherSets.add(this.owner.currentPageContext.getRenderedSet());
								synchronized (this.owner.otherPageContexts) {
									for (int i=0;i<this.owner.otherPageContexts.size();i++) {
										otherSets.add(this.owner.otherPageContexts.get(i).getRenderedSet());
									}
								}
								for (int i=0;i<otherSets.size();i++) {
									final RenderDataSet set = otherSets.get(i);
									if (set != null && set.page == page && set.zoom == zoom) {
										// A copy is iterated and contains is checked again, so a
										// tile removed in the meantime is not re-rendered.
										List<RenderData> datas = set.getCopyedRenderDataList();
										for (RenderData data : datas) {
											if (set != null && set.contains(data)
													&& set.page == page && set.zoom == zoom) {
												try {
													int renderW = data.bitmap.getWidth();
													int renderH = data.bitmap.getHeight();
													// While higher-priority work runs no render is
													// attempted, and the tile is treated like a failed
													// render.
													Bitmap bitmap = this.owner.pdf.isNowHasHighPriorityWorkingThanRender() ? null
															: this.owner.pdf.getRenderedBitmap(set.page, data.zoom, data.x, data.y, renderW, renderH, PDF.RenderPurpose.TILE);
													if (bitmap != null) {
														if (data.bitmap != null) {
															// The replaced bitmap goes to the recycle queue
															// rather than being recycled here.
															recycleLater(data.bitmap);
														}
														data.bitmap = bitmap;
													} else {
														// On failure the tile is dropped, so its position no
														// longer counts as rendered. complete is cleared only when
														// the removal succeeded.
														if (set.removePart(data)) {
															set.complete = false;
														}
													}
													this.owner.renderedPDF.requestRendering();
												} catch (OutOfMemoryError e) {
													LogUtil.e(e);
													if (set.removePart(data)) {
														set.complete = false;
													}
													System.gc();
													this.owner.renderedPDF.requestRendering();
												}
											}
										}
									}
								}
								try {
									RenderDataSet set = this.owner.basicSets.get(page);
									if (set != null) {
										// Relies on renderBasic creating exactly one part, and
										// re-renders at that part's zoom.
										RenderData data = set.getPart(0);
										Bitmap bitmap = this.owner.pdf.isNowHasHighPriorityWorkingThanRender() ? null
												: this.owner.pdf.getRenderedBitmap(page, data.zoom, PDF.RenderPurpose.BASIC);
										if (bitmap != null) {
											if (data.bitmap != null) {
												recycleLater(data.bitmap);
											}
											data.bitmap = bitmap;
										} else {
											// A failed basic re-render removes the page and its
											// pair, so the basic branch renders them afresh.
											removeBasic(page);
										}
									}
									this.owner.renderedPDF.requestRendering();
								} catch (OutOfMemoryError e) {
									LogUtil.d(e);
									removeBasic(page);
									System.gc();
									this.owner.renderedPDF.requestRendering();
								}
							} catch (Throwable e) {
								LogUtil.e(e);
							} finally {
								this.owner.swapRenderKey = null;
								this.owner.renderedPDF.requestRendering();
							}
						}
						this.owner.renderedPDF.requestRendering();
						continue;
					}
					// 현재 페이지의 타일 작업요청이 있는 경우
					else if(RenderDataManagerDefault.this.needTilesForCurrentPage()) {
						ctx = RenderDataManagerDefault.this.currentPageContext;
						if (LibConfiguration.USE_TILE_RENDERING_VERTICAL) {
							RenderDataSet newSet = ctx.getRequestedSet();
							RenderDataSet currentSet = ctx.getRenderedSet();
							
							try {
								ctx.applyRequestedSet();
								
								// 요청받은 tile rect를 확보합니다.
								Rect requestRect = newSet.calcurateReqTilesRect();
								// 요청받은 tile rect 에 대한 tile 모음을 생성합니다.
								List<Rect> tiles = new ArrayList<Rect>();
	
								int x, y, w, h;
								int col, row;
								Rect rect;
								int x1, y1, x2, y2, a;
								Rect waitRect = null;
								int waitRectArea = 0;
								// Columns outer, rows inner. Among the tiles needing work, the one
								// with the largest visible area is rendered and the rest only go
								// to the cache lookup. With visible areas of 50x256 and 256x256,
								// the second one is rendered.
								for (x = 0, col = 0;x < newSet.pageWidth;x = x2, col++) {
									if (requestRect.left == 0 && currentSet.startAdj.x > 0) {
										if (col == 0) {
											w = newSet.startAdj.x;
											x1 = 0;
										} else {
											x1 = newSet.startAdj.x + (col - 1) * newSet.tileSize.x;
											w = (x1 + newSet.tileSize.x <= newSet.pageWidth) ? newSet.tileSize.x
													: (newSet.pageWidth - x1);
										}
									} else {
										x1 = requestRect.left + col * newSet.tileSize.x;
										w = (x1 + newSet.tileSize.x <= newSet.pageWidth) ? newSet.tileSize.x
												: (newSet.pageWidth - x1);
									}
									x2 = x1 + w;
									for (y = 0, row = 0;y < newSet.pageHeight;y = y2, row++) {
										if (requestRect.top == 0 && currentSet.startAdj.y > 0) {
											if (row == 0) {
												h = newSet.startAdj.y;
												y1 = 0;
											} else {
												y1 = newSet.startAdj.y + (row - 1) * newSet.tileSize.y;
												h = (y1 + newSet.tileSize.y <= newSet.pageHeight) ? newSet.tileSize.y : (newSet.pageHeight - y1);
											}
										} else {
											y1 = requestRect.top + row * newSet.tileSize.y;
											h = (y1 + newSet.tileSize.y <= newSet.pageHeight) ? newSet.tileSize.y
													: (newSet.pageHeight - y1);
										}
										y2 = y1 + h;
										// 원본 Tile Set에 같은 좌표의 Render Data가 없는지 확인합니다.
										if (currentSet.findTileData(x1, y1) == null) {
											rect = new Rect(newSet.requestRect);
											Rect tile = new Rect(x1, y1, x2, y2);
											if (rect.intersect(tile)) {
												// rect 와 교차점을 갖는 경우(새로 그려야 하는 영역)
												a = rect.width() * rect.height();
												if (a > waitRectArea) {
													// 가장 큰 면적의 영역이 waitRect가 된다.
													if (waitRect != null) {
														tiles.add(waitRect);
													}
													waitRectArea = a;
													waitRect = tile;
												} else {
													tiles.add(tile);
												}
											}
										}
									}
								}

								// waitRectArea stays 0 when no tile intersects, so fillTileParts
								// renders nothing and returns false.
								if (!fillTileParts(tiles, newSet, currentSet, waitRect, waitRectArea)) {
									// 정상적으로 종료되지 않았으므로
									// 현재 페이지 타일 작업 컨텍스트 작업 진행을 안전하게 초기화 합니다.
									ctx.clearRequestedSet();
								}
							} catch (Exception e) {
								LogUtil.e(e);
							}
						} else {
							this.owner.renderTileParts(ctx);
						}
						RenderDataManagerDefault.this.renderedPDF.requestRendering();
						continue;
					}
					// 베이직 렌더링이 필요한 경우
					else if(RenderDataManagerDefault.this.needsBasicRender()) {
						// A page requested through getBasicAsync wins once and is then reset. Here
						// rendered means the requested page still lacks a set.
						int page = RenderDataManagerDefault.this.requestedBasicPage;
						boolean rendered = false;
						if (page > 0) {
							// 요청된 페이지의 베이직 렌더링 세트가 아직 없는지 확인
							if (RenderDataManagerDefault.this.pdf.isNearPage(page) && !this.owner.basicGenerated(this.owner.requestedBasicPage)) {
								rendered = true;
							}
							RenderDataManagerDefault.this.requestedBasicPage = 0;
						}
						// Fallback order is the current page first. In double-page mode it then
						// tries page+2 (or +1 when +2 is invalid), then page-2 (or -1); otherwise
						// it tries next, then previous. page stays 0 when nothing is missing or
						// only the current page is cached.
						if (!rendered) {
							if (!this.owner.basicGenerated(this.owner.pdf.getPage())) {
								page = this.owner.pdf.getPage();
							} else if (LibConfiguration.CACHING_CURRENT_BASIC_ONLY && !this.owner.renderedPDF.isEbookMode()) {
								page = 0;
							} else {
								page = 0;
								if (this.owner.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
									boolean isRendered = false;
									if (this.owner.pdf.isValidPage(this.owner.pdf.getPage()+2)) {
										if (!this.owner.basicGenerated(this.owner.pdf.getPage()+2)) {
											page = this.owner.pdf.getPage()+2;
											isRendered = true;
										}
									} else if (this.owner.pdf.isValidPage(this.owner.pdf.getPage()+1)
											&&
										!this.owner.basicGenerated(this.owner.pdf.getPage()+1)) {
										page = this.owner.pdf.getPage()+1;
										isRendered = true;
									}
									if (!isRendered) {
										if (this.owner.pdf.isValidPage(this.owner.pdf.getPage()-2)) {
											if (!this.owner.basicGenerated(this.owner.pdf.getPage()-2)) {
												page = this.owner.pdf.getPage()-2;
												isRendered = true;
											}
										} else if (this.owner.pdf.isValidPage(this.owner.pdf.getPage()-1)
												&&
											!this.owner.basicGenerated(this.owner.pdf.getPage()-1)) {
											page = this.owner.pdf.getPage()-1;
											isRendered = true;
										}
									}
								} else {
									if (this.owner.pdf.hasNextPage()
											&&
										!this.owner.basicGenerated(this.owner.pdf.getPage()+1)) {
										page = this.owner.pdf.getPage()+1;
									} else if (this.owner.pdf.hasPrevPage()
											&&
											!this.owner.basicGenerated(this.owner.pdf.getPage()-1)) {
										page = this.owner.pdf.getPage()-1;
									}
								}
							}
						}
						float zoom = this.owner.renderedPDF.getBasicZoom(page);
						if (zoom > 0 && this.owner.pdf.isNearPage(page)) {
							RenderDataSet set = this.owner.renderBasic(page, zoom);
							// 생성된 베이직 세트에 대해 이 당시 pdf가 유효한 상태이고, 해당 페이지가 현재 페이지와 근접한 경우
							// 해당 베이직 세트를 추가한다.
							if (set != null && this.owner.viewState.isValidForRender() && this.owner.pdf.isNearPage(page)) {
								set.complete = true;	// 완성된 베이직 데이터로 간주한다.
								this.owner.putBasic(page, set);
								if (!LibConfiguration.USE_EBOOK_MODE) {
									this.owner.renderedPDF.requestRendering();
								}
							}
						}
						RenderDataManagerDefault.this.renderedPDF.requestRendering();
						continue;
					}
					// 다른 페이지의 타일작업 요청이 있는 경우
					else if(LibConfiguration.OTHERPAGE_TILEWORK && (ctx = needTilesForOtherPage()) != null) {
						if (LibConfiguration.USE_TILE_RENDERING_VERTICAL) {
							RenderDataSet newSet = ctx.getRequestedSet();
							RenderDataSet currentSet = ctx.getRenderedSet();
							
							try {
								ctx.applyRequestedSet();
								
								// 요청받은 tile rect를 확보합니다.
								Rect requestRect = newSet.calcurateReqTilesRect();
								// 요청받은 tile rect 에 대한 tile 모음을 생성합니다.
								List<Rect> tiles = new ArrayList<Rect>();
	
								int x, y, w, h;
								int col, row;
								Rect rect;
								int x1, y1, x2, y2, a;
								Rect waitRect = null;
								int waitRectArea = 0;
								// The same vertical tiling as the current-page branch, for the
								// other-page context.
								for (x = 0, col = 0;x < newSet.pageWidth;x = x2, col++) {
									if (requestRect.left == 0 && currentSet.startAdj.x > 0) {
										if (col == 0) {
											w = newSet.startAdj.x;
											x1 = 0;
										} else {
											x1 = newSet.startAdj.x + (col - 1) * newSet.tileSize.x;
											w = (x1 + newSet.tileSize.x <= newSet.pageWidth) ? newSet.tileSize.x
													: (newSet.pageWidth - x1);
										}
									} else {
										x1 = requestRect.left + col * newSet.tileSize.x;
										w = (x1 + newSet.tileSize.x <= newSet.pageWidth) ? newSet.tileSize.x
												: (newSet.pageWidth - x1);
									}
									x2 = x1 + w;
									for (y = 0, row = 0;y < newSet.pageHeight;y = y2, row++) {
										if (requestRect.top == 0 && currentSet.startAdj.y > 0) {
											if (row == 0) {
												h = newSet.startAdj.y;
												y1 = 0;
											} else {
												y1 = newSet.startAdj.y + (row - 1) * newSet.tileSize.y;
												h = (y1 + newSet.tileSize.y <= newSet.pageHeight) ? newSet.tileSize.y : (newSet.pageHeight - y1);
											}
										} else {
											y1 = requestRect.top + row * newSet.tileSize.y;
											h = (y1 + newSet.tileSize.y <= newSet.pageHeight) ? newSet.tileSize.y
													: (newSet.pageHeight - y1);
										}
										y2 = y1 + h;
										// 원본 Tile Set에 같은 좌표의 Render Data가 없는지 확인합니다.
										if (currentSet.findTileData(x1, y1) == null) {
											rect = new Rect(newSet.requestRect);
											Rect tile = new Rect(x1, y1, x2, y2);
											if (rect.intersect(tile)) {
												// rect 와 교차점을 갖는 경우(새로 그려야 하는 영역)
												a = rect.width() * rect.height();
												if (a > waitRectArea) {
													// 가장 큰 면적의 영역이 waitRect가 된다.
													if (waitRect != null) {
														tiles.add(waitRect);
													}
													waitRectArea = a;
													waitRect = tile;
												} else {
													tiles.add(tile);
												}
											}
										}
									}
								}
								
								if (!fillTileParts(tiles, newSet, currentSet, waitRect, waitRectArea)) {
									// 정상적으로 종료되지 않았으므로
									// 타일 작업 컨텍스트 작업 진행을 안전하게 초기화 합니다.
									ctx.clearRequestedSet();
								}
							} catch (Exception e) {
								LogUtil.e(e);
							}
						} else {
							RenderDataManagerDefault.this.renderTileParts(ctx);
						}
						RenderDataManagerDefault.this.renderedPDF.requestRendering();
						continue;
					}
					else {
						// Pre-rendering runs only while NRDS can take more. It tries the current
						// page first, then up to TILE_DATA_CACHING_MAX_PAGE_COUNT-1 following
						// pages, one tile per pass.
						RenderData nextData = null;
						// 미리 렌더링하여 NRDS에 캐시할 타일을 찾는다.
						if (this.owner.viewState.isValidForRender()
								&& this.owner.pdf.isNrdsMoreCachePossible()) {
							
							int page = this.owner.pdf.getPage();
							if (LibConfiguration.PRERENDER_CURRENTPAGE_TILE && this.owner.pdf.isValidPage(page)) {
								nextData= this.owner.findTileRenderData(page);
								// When the current zoom yields no work and a larger reserved zoom
								// is set, tiles for that zoom are generated. There is no count
								// limit, and tiles held in memory are not skipped.
								if (nextData == null && this.owner.reservedZoom > this.owner.renderedPDF.getBasicZoom(page)) {
									if (LibConfiguration.USE_NRDS
											&& LibConfiguration.NATIVE_FILE_CACHING_FOR_TILE_EXTRA
											&& this.owner.viewState.isValidForRender()
											&& !this.owner.prohibitPreRendering
											&& (this.owner.reservedZoom > this.owner.renderedPDF.getBasicZoom(page))) {
										// 현재 페이지 예약 줌에 대해서는 타일 개수 제한 없이 생성합니다.
										nextData = createTileRenderData(page, this.owner.reservedZoom, Integer.MAX_VALUE, null);
									}
								}
							}
							if (nextData == null) {
								// page only advances when PRERENDER_NEXTPAGE_TILE is set. With a
								// maximum of 3, pages +1 and +2 are tried.
								for (int offset=1;offset<=LibConfiguration.TILE_DATA_CACHING_MAX_PAGE_COUNT-1;offset++) {
									if (LibConfiguration.PRERENDER_NEXTPAGE_TILE) {
										page++;
										if (this.owner.pdf.isValidPage(page)) {
											nextData= this.owner.findTileRenderData(page);
											if (nextData != null) {
												break;
											}
										}
									}
								}
							}
						}
						if (nextData != null) {
							int page = nextData.page;
							float zoom = nextData.zoom;
							int x = nextData.x;
							int y = nextData.y;
							int w = nextData.width;
							int h = nextData.height;
							
							RenderDataSet set = new RenderDataSet();
							set.type = 2;
							set.page = page;
							set.zoom = zoom;
							//  Render 작업 범위를 저장합니다.
							set.renderingRect = new Rect(x, y, x + w, y + h);
							
							// Published like renderTile, so a current-page tile request that does
							// not overlap can abort this pre-render.
							synchronized (this.owner.currentSetLock) {
								// 현재 RenderDataSet을 설정합니다. (다른 렌더링 작업과의 충돌 제어)
								this.owner.currentRenderSet = set;
							}
							this.owner.pdf.renderSliceAndRegistNativeManageSL(page, zoom, x, y, w, h, PDF.RenderPurpose.TILE);
							synchronized (this.owner.currentSetLock) {
								// 현재 RenderDataSet을 해제합니다. (다른 렌더링 작업과의 충돌 제어)
								this.owner.currentRenderSet = null;
							}
							
							synchronized (this.owner.prepareLock) {
								try {
									// 연속 시도를 줄이기 위해 wait 조건을 걸어둔다.
									this.owner.prepareLock.wait(500);
								} catch (Exception ex) {
									LogUtil.e(ex);
								}
							}
							continue;
						}
					}
				} catch (Exception e) {
				}
				
				// True only around the wait, which onClose polls.
				this.owner.prepareIdle = true;
				synchronized (this.owner.prepareLock) {
					try {
						if (RenderDataManagerDefault.this.preparing) {
							// The timeout makes the loop re-check state every THREAD_WAIT_TERM ms
							// even without a notify.
							this.owner.prepareLock.wait(RenderDataManagerDefault.THREAD_WAIT_TERM);
						}
					} catch (Exception e) {
						LogUtil.e(e);
					}
				}
				this.owner.prepareIdle = false;
				
			} while(RenderDataManagerDefault.this.preparing);
		}
		
	}
	public static final long	THREAD_WAIT_TERM			= 3000L;
	
	/**
	 * Recycles queued bitmaps on each pass, woken by recycleLater or after THREAD_WAIT_TERM.
	 */
	final class RenderDataRecycleThread extends Thread {
		private RenderDataManagerDefault owner;
		
		public RenderDataRecycleThread() {
			this.owner = RenderDataManagerDefault.this;
			this.setName("RenderDataRecycleThread");
		}
		
		@Override
		public final void run() {
			RenderDataManagerDefault.this.recycling = true;
			do {
				this.owner.recycleTimestamp = System.currentTimeMillis();
				try {
					// 비트맵 정리 작업
					synchronized (this.owner.bitmapsToRecycle) {
						if (this.owner.bitmapsToRecycle.size() > 0) {
							for (Iterator<Bitmap> bi=this.owner.bitmapsToRecycle.iterator();
									bi.hasNext();) {
								Bitmap bitmap = bi.next();
								// Runs under the list lock, so recycleLater blocks until the batch
								// is done.
								bitmap.recycle();
							}
							this.owner.bitmapsToRecycle.clear();
						}
					}
				} catch (Exception e) {
					LogUtil.e("Handled Exception : " + e.getMessage(), e);
				}
				this.owner.recycleIdle = true;
				synchronized (this.owner.recycleLock) {
					try {
						if (RenderDataManagerDefault.this.recycling) {
							this.owner.recycleLock.wait(RenderDataManagerDefault.THREAD_WAIT_TERM);
						}
					} catch (Exception e) {
						LogUtil.e(e);
					}
				}
				this.owner.recycleIdle = false;
			} while(RenderDataManagerDefault.this.recycling);
		}
		
	}
	
	/**
	 * 서비스를 해제한다.
	 */
	@Override
	public void serviceDisposeEnd() {
		this.pdf.removeListener(this);
		
		// The threads are not notified, so each leaves after its current wait of up to
		// THREAD_WAIT_TERM ms. The join waits for that only when RENDERDATA_MAANGE_JOIN_FINALIZE
		// is set.
		this.preparing = false;
		if (LibConfiguration.RENDERDATA_MAANGE_JOIN_FINALIZE) {
			ThreadUtil.joinQuietly(this.prepareThread);
		}
		this.prepareThread = null;
		this.recycling = false;
		if (LibConfiguration.RENDERDATA_MAANGE_JOIN_FINALIZE) {
			ThreadUtil.joinQuietly(this.recycleThread);
		}
		this.recycleThread = null;
	}
	
	/**
	 * 서비스를 초기화한다.
	 */
	@Override
	public void serviceInitStart() {
		this.pdf.addListener(this);
		this.zoomService.addListener(this);
		
		this.preparing = true;
		this.prepareThread = new RenderDataPrepareThread();
		// Daemon threads do not keep the process alive.
		this.prepareThread.setDaemon(true);
		this.prepareThread.start();
		this.recycling = true;
		this.recycleThread = new RenderDataRecycleThread();
		this.recycleThread.setDaemon(true);
		this.recycleThread.start();
	}
	
	@Override
	public void setProhibitPreRendering(boolean v) {
		this.prohibitPreRendering = v;
	}

	/**
	 * 예약된 줌을 지정한다.
	 */
	@Override
	public void setReservedZoom(float v) {
		this.reservedZoom = v;
	}

	
	/**
	 * 생성자
	 */
	RenderDataManagerDefault(PDFView.ViewState viewState, PDF pdf, RenderedSurface renderedSurface, RenderedPDF renderedPDF, ZoomService zoomService) {
		this.viewState = viewState;
		this.pdf = pdf;
		this.renderedSurface = renderedSurface;
		this.renderedPDF = renderedPDF;
		this.zoomService = zoomService;
		
		this.prepareLock = new Object();
		this.basicSets = new HashMap<Integer, RenderDataSet>();

		this.recycleLock = new Object();
		this.bitmapsToRecycle = new ArrayList<Bitmap>();

		// 타일 작업 중인 컨텍스트를 관리합니다.
		this.currentPageContext = new RenderDataTileContext();
		this.otherPageContexts = new ArrayList<RenderDataTileContext>();
		this.pageSwapRenderRequests = new LinkedList<PageSwapRenderRequest>();

		this.basicLock = new Object();
		this.currentSetLock = new Object();
	}

}
