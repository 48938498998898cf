package com.solnoren.liivtalk.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.KBRelativeLayout;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.webinterface.PushSetting;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtil;
import unnamed.FileModelMapper;
import unnamed.HybridWebFragment;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.PageCallbacks;
import unnamed.ReflectiveConfig;
import unnamed.StringFormatUtils;
import unnamed.TotalMenuFragment;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {

    public static final String TAG;

    HybridWebFragment containerFragment;

    KBRelativeLayout contentLayout;

    private DrawerLayout drawerLayout;
    private View drawerView;
    private TotalMenuFragment contentController;


    RelativeLayout backSurface;



    public HashMap<String, Boolean> tabLoadedMap = new HashMap<>();


    private Bundle pendingBundle2 = null;

    @Override
    public void requestCertLogin(Bundle bundle) {
        pendingBundle2 = bundle;
        super.requestCertLogin(bundle);
    }

    @Override
    public void handleIncomingBundle(Bundle intentBundle) {
        try {
            Bundle bundle = intentBundle;
            LogHelper.logDebugWithTag(TAG, "processExternLauncher");
            externalLaunchPending = false;
            // the launcher may wrap the real extras in a nested "bundle" entry
            if ((Boolean) intentBundle.getClass().getMethod("containsKey", new Class[]{
                    String.class
            }).invoke(intentBundle, new Object[]{
                    "bundle"
            })) {
                bundle = (Bundle) intentBundle.getClass().getMethod("getBundle", new Class[]{
                        String.class
                }).invoke(intentBundle, new Object[]{
                        "bundle"
                });
            }
            boolean externalCal = (Boolean) bundle.getClass().getMethod("getBoolean", new Class[]{
                    String.class
            }).invoke(bundle, new Object[]{
                    "externalCal"
            });

            if (externalCal) {
                boolean execKakao = (Boolean) bundle.getClass().getMethod("getBoolean", new Class[]{
                        String.class
                }).invoke(bundle, new Object[]{
                        "execkakao"
                });
                if (execKakao) {
                    String param = (String) bundle.getClass().getMethod("getString", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            "param"
                    });
                    String pageId = (String) bundle.getClass().getMethod("getString", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            "pageId"
                    });
                    String currentPageId = getCurrentPageId();
                    LogHelper.logFormatted(TAG, "pageId...%s....currentPageId....%s", pageId, currentPageId);
                    if ((Boolean) currentPageId.getClass().getMethod("equals", new Class[]{
                            Object.class
                    }).invoke(currentPageId, new Object[]{
                            pageId
                    })) {
                        updatePageWithLoading(pageId, null, param, null);
                    } else {
                        startPageWithAuthCheck(pageId, null, param, null);
                    }
                } else {
                    boolean execLiivTalk = (Boolean) bundle.getClass().getMethod("getBoolean", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            "execliivtalk"
                    });
                    if (execLiivTalk) {
                        try {
                            JSONObject jsonObject = new JSONObject(
                                    bundle.getString("param"));
                            String auth = jsonObject.optString("auth");
                            if (hasAppLinkKey(auth)) {
                                startPageWithAuthCheck(
                                        bundle.getString("pageId"), null, "", bundle);
                            }
                        } catch (JSONException e) {
                        }
                    } else {
                        try {
                            String id = (bundle.getString("id"));
                            LogHelper.logDebugWithTag(TAG, id);
                            if (StringFormatUtils.isBlankOrUnmatched(id)) {
                                return;
                            }
                            String cmd = (bundle.getString("cmd"));
                            if ("move_to".equals(cmd)) {
                                String externalUrl = URLDecoder.decode(
                                        (bundle.getString("externalUrl")), "utf-8");
                                String pageId = (URLDecoder.decode(
                                        (bundle.getString("pageId")), "utf-8"));
                                LogHelper.logDebugWithTag(TAG, "externalDecodeUrl: "
                                        + externalUrl);

                                if ("web".equals(id)) {
                                    String currentPageId = getCurrentPageId();
                                    if (!currentPageId.equals(pageId) ||
                                            TextUtils.equals(pageId, "C062006")) {
                                        handleUrlScheme(externalUrl);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            LogHelper.logError(TAG, "external launcher error ", e);
                        }

                    }

                }
            } else {
                String checkPush = (String) bundle.getClass().getMethod("getString", new Class[]{
                        String.class
                }).invoke(bundle, new Object[]{
                        "pushTargetUrl"
                });
                if (!StringFormatUtils.isBlankOrUnmatched(checkPush)) {
                    handleNavigation("com.solnoren.liivtalk.push", bundle);
                } else {
                    String sharedText = (String) bundle.getClass().getMethod("getString", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            Intent.EXTRA_TEXT
                    });
                    if (!((Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                            CharSequence.class
                    }).invoke(null, new Object[]{
                            sharedText
                    }))) {
                        Bundle sendBundle = new Bundle();
                        String text = "";
                        if ((Boolean) bundle.getClass().getMethod("containsKey", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                Intent.EXTRA_TEXT
                        })) {
                            text = (String) bundle.getClass().getMethod("getString", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    Intent.EXTRA_TEXT
                            });
                            if (!((Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                                    CharSequence.class
                            }).invoke(null, new Object[]{
                                    text
                            }))) {
                                try {
                                    text = (URLDecoder.decode(text, "utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.getClass().getMethod("printStackTrace", new Class[]{}).invoke(e, new Object[]{});
                                }
                            }
                        }
                        String subject = "";
                        if ((Boolean) bundle.getClass().getMethod("containsKey", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                Intent.EXTRA_SUBJECT
                        })) {
                            subject = (String) bundle.getClass().getMethod("getString", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    Intent.EXTRA_SUBJECT
                            });
                        }

                        if ((Boolean) bundle.getClass().getMethod("containsKey", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                "originalUrl"
                        })) {
                            String originalUrl = (String) bundle.getClass().getMethod("getString", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    "originalUrl"
                            });
                            sendBundle.getClass().getMethod("putString", new Class[]{
                                    String.class, String.class
                            }).invoke(sendBundle, new Object[]{
                                    "originalUrl", originalUrl
                            });

                        }
                        String pageId;
                        if (subject != null && (Boolean) subject.getClass().getMethod("equals", new Class[]{
                                Object.class
                        }).invoke(subject, new Object[]{
                                "open_invite"
                        })) {
                            sendBundle.getClass().getMethod("putString", new Class[]{
                                    String.class, String.class
                            }).invoke(sendBundle, new Object[]{
                                    "callBackString", text
                            });
                            pageId = "C049601";
                        } else {
                            sendBundle.getClass().getMethod("putString", new Class[]{
                                    String.class, String.class
                            }).invoke(sendBundle, new Object[]{
                                    Intent.EXTRA_TEXT, text
                            });
                            pageId = "C056598";
                        }
                        getActivity2().startPageWithAuthCheck(pageId, null, null, sendBundle);
                    } else if ((Boolean) bundle.getClass().getMethod("containsKey", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            Intent.EXTRA_STREAM
                    })) {
                        Bundle sendBundle = new Bundle();
                        String action = (String) bundle.getClass().getMethod("getString", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                "action"
                        });
                        if ((Boolean) Class.forName("android.text.TextUtils").getMethod("equals", new Class[]{
                                CharSequence.class, CharSequence.class
                        }).invoke(null, new Object[]{
                                Intent.ACTION_SEND, action
                        })) {
                            Uri uri = (Uri) bundle.getClass().getMethod("get", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    Intent.EXTRA_STREAM
                            });
                            FileModel storeFile;
                            if (uri != null) {
                                String dataPath = CommonUtil.getDataPath(this, uri,
                                        "", null);
                                String fileType;
                                String uriText = (String) uri.getClass().getMethod("toString", new Class[]{}).invoke(uri, new Object[]{});
                                if ((Boolean) uriText.getClass().getMethod("contains", new Class[]{
                                        CharSequence.class
                                }).invoke(uriText, new Object[]{
                                        "video"
                                })) {
                                    storeFile = FileModelMapper.createVideoModel(this,
                                            dataPath);
                                    fileType = "FILE_VIDEO";
                                    storeFile.setCustumType(fileType);
                                } else {
                                    String uriText2 = (String) uri.getClass().getMethod("toString", new Class[]{}).invoke(uri, new Object[]{});
                                    if (!(Boolean) uriText2.getClass().getMethod("contains", new Class[]{
                                            CharSequence.class
                                    }).invoke(uriText2, new Object[]{
                                            "images"
                                    })) {
                                        storeFile = null;
                                    } else {
                                        storeFile = new FileModel(dataPath);
                                        fileType = "FILE_IMAGE";
                                        storeFile.setCustumType(fileType);
                                    }
                                }
                            } else {
                                storeFile = null;
                            }
                            sendBundle.getClass().getMethod("putSerializable", new Class[]{
                                    String.class, Serializable.class
                            }).invoke(sendBundle, new Object[]{
                                    Intent.EXTRA_STREAM, storeFile
                            });
                        } else if ((Boolean) Class.forName("android.text.TextUtils").getMethod("equals", new Class[]{
                                CharSequence.class, CharSequence.class
                        }).invoke(null, new Object[]{
                                Intent.ACTION_SEND_MULTIPLE,
                                (bundle.getClass().getMethod("getString", new Class[]{
                                        String.class
                                }).invoke(bundle, new Object[]{
                                        "action"
                                }))
                        })) {
                            ArrayList<Uri> uriArray = (ArrayList<Uri>) bundle.getClass().getMethod("get", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    Intent.EXTRA_STREAM
                            });
                            ArrayList<FileModel> storedFiles = new ArrayList<FileModel>();
                            Iterator<Uri> i = (Iterator<Uri>) uriArray.getClass().getMethod("iterator", new Class[]{}).invoke(uriArray, new Object[]{});
                            while ((Boolean) i.getClass().getMethod("hasNext", new Class[]{}).invoke(i, new Object[]{})) {
                                Uri uri = (Uri) i.getClass().getMethod("next", new Class[]{}).invoke(i, new Object[]{});
                                String dataPath = CommonUtil.getDataPath(this, uri,
                                        "", null);
                                FileModel fileModel = new FileModel(dataPath);
                                String fileType;
                                String uriText = (String) uri.getClass().getMethod("toString", new Class[]{}).invoke(uri, new Object[]{});
                                if ((Boolean) uriText.getClass().getMethod("contains", new Class[]{
                                        CharSequence.class
                                }).invoke(uriText, new Object[]{
                                        "video"
                                })) {
                                    fileType = "FILE_VIDEO";
                                    fileModel.setCustumType(fileType);
                                } else {
                                    String uriText2 = (String) uri.getClass().getMethod("toString", new Class[]{}).invoke(uri, new Object[]{});
                                    if ((Boolean) uriText2.getClass().getMethod("contains", new Class[]{
                                            CharSequence.class
                                    }).invoke(uriText2, new Object[]{
                                            "images"
                                    })) {
                                        fileType = "FILE_IMAGE";
                                        fileModel.setCustumType(fileType);
                                    }
                                }
                                storedFiles.getClass().getMethod("add", new Class[]{
                                        Object.class
                                }).invoke(storedFiles, new Object[]{fileModel});
                            }
                            sendBundle.getClass().getMethod("putSerializable", new Class[]{
                                    String.class, Serializable.class
                            }).invoke(sendBundle, new Object[]{
                                    Intent.EXTRA_STREAM, storedFiles
                            });
                        }
                        String sendAction = (String) bundle.getClass().getMethod("getString", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                "action"
                        });
                        sendBundle.getClass().getMethod("putString", new Class[]{
                                String.class, String.class
                        }).invoke(sendBundle, new Object[]{
                                "action", sendAction
                        });
                        getActivity2().startPageForResult("C056598",
                                null,
                                null, sendBundle);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onPageNavigated(String pageId) {
        try {
            LogHelper.logDebugWithTag(TAG, "openMenu");
            if (isDrawerOpen() != true) {
                if ((Boolean) tabLoadedMap.getClass().getMethod("containsKey", new Class[]{
                        Object.class
                }).invoke(tabLoadedMap, new Object[]{
                        pageId
                })) {
                    Boolean cachLoaded = (Boolean) tabLoadedMap.getClass().getMethod("get", new Class[]{
                            Object.class
                    }).invoke(tabLoadedMap, new Object[]{
                            pageId
                    });
                    if (((Boolean) cachLoaded.getClass().getMethod("booleanValue", new Class[]{}).invoke(cachLoaded, new Object[]{})) == false) {
                        Vector<String> otherArray = new Vector<String>();
                        if (CachingUtil.CheckVersion(this, pageId, otherArray)) {
                            drawerLayout.getClass().getMethod("openDrawer", new Class[]{
                                    View.class
                            }).invoke(drawerLayout, new Object[]{
                                    drawerView
                            });
                            PageCallbacks fragment = findActiveFragment();
                            if (fragment != null && fragment instanceof MsgNativePageFragmentBase) {
                                ((MsgNativePageFragmentBase) fragment).onStartPage();
                            }
                            return;
                        }
                    }
                }
                startPageWithMenuContainer(pageId,
                        null, null, null);
            } else {
                onAfterLogin();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    @Override
    public void onBackground() {
        try {
            if (ReflectiveConfig.enabledTertiary) {
                if (((Integer) backSurface.getClass().getMethod("getVisibility", new Class[]{}).invoke(backSurface, new Object[]{})).intValue() == RelativeLayout.GONE) {
                    if (contentLayout.isKeyboardShown()) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CommonApplication application = CommonApplication.getInstance();
                                    if (application != null)
                                        application.initChatLicense(HandMainActivity.this);
                                }
                            }, 500);

                        }
                    });
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onForeground() {
        try {
            if (ReflectiveConfig.enabledTertiary) {
                if (((Integer) backSurface.getClass().getMethod("getVisibility", new Class[]{}).invoke(backSurface, new Object[]{})).intValue() != RelativeLayout.GONE) {
                    try {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                boolean hasCachingOb = false;
                                PageCallbacks fragment = findActiveFragment();
                                if (fragment != null && fragment instanceof MsgNativePageFragmentBase) {
                                    hasCachingOb = ((MsgNativePageFragmentBase) fragment).hasCachingOb();
                                }
                                setFloatingButtonVisibility(true);
                                if (!isFric()) {
                                    setFloatingButtonAnimation(hasCachingOb, true);
                                } else {
                                    setFloatingButtonAnimation(hasCachingOb, false);
                                }
                            }
                        });
                    } catch (Exception e) {
                    }

                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onPageResult(String pageId, Bundle bundle) {
        try {
            contentController.loadMenus();
            View menuView = contentController.getView();
            menuView.getClass().getMethod("invalidate", new Class[]{}).invoke(menuView, new Object[]{});
            drawerLayout.getClass().getMethod("openDrawer", new Class[]{
                    View.class
            }).invoke(drawerLayout, new Object[]{
                    drawerView
            });
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onScriptEvent(String type, String value) {
        try {
            String tag = TAG;
            StringBuilder builder = new StringBuilder();
            StringBuilder withPrefix = (StringBuilder) builder.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(builder, new Object[]{
                    "functionSelf ( "
            });
            StringBuilder withType = (StringBuilder) withPrefix.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withPrefix, new Object[]{
                    type
            });
            StringBuilder withSuffix = (StringBuilder) withType.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withType, new Object[]{
                    " )"
            });
            String message = (String) withSuffix.getClass().getMethod("toString", new Class[]{}).invoke(withSuffix, new Object[]{});
            PageCallbacks fragment = findActiveFragment();
            if (fragment != null && fragment instanceof MsgNativePageFragmentBase) {
                ((MsgNativePageFragmentBase) fragment).funcitonSelf(type, value);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onPairCommand(String callback, String script) {
        try {
            if (!(Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                    CharSequence.class
            }).invoke(null, new Object[]{
                    callback
            }) && (Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                    CharSequence.class
            }).invoke(null, new Object[]{
                    script
            })) {
                if ((Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                        CharSequence.class
                }).invoke(null, new Object[]{
                        PushSetting.PushSetting_aIndex
                }) == false) {
                    MessengerPrefs.getInstance().setStringA(this, PushSetting.PushSetting_aIndex);
                    PushSetting.PushSetting_aIndex = null;
                }
                WebView wv = containerFragment.getWebView();
                StringBuilder builder = new StringBuilder();
                StringBuilder withScheme = (StringBuilder) builder.getClass().getMethod("append", new Class[]{
                        String.class
                }).invoke(builder, new Object[]{
                        "javascript:"
                });
                StringBuilder withCallback = (StringBuilder) withScheme.getClass().getMethod("append", new Class[]{
                        String.class
                }).invoke(withScheme, new Object[]{
                        callback
                });
                StringBuilder withCall = (StringBuilder) withCallback.getClass().getMethod("append", new Class[]{
                        String.class
                }).invoke(withCallback, new Object[]{
                        "();"
                });
                String uu = (String) withCall.getClass().getMethod("toString", new Class[]{}).invoke(withCall, new Object[]{});
                wv.getClass().getMethod("loadUrl", new Class[]{
                        String.class
                }).invoke(wv, new Object[]{
                        uu
                });
                return;
            }
            StringBuilder builder = new StringBuilder();
            StringBuilder withScheme = (StringBuilder) builder.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(builder, new Object[]{
                    "javascript:"
            });
            StringBuilder withCallback = (StringBuilder) withScheme.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withScheme, new Object[]{
                    callback
            });
            StringBuilder withOpen = (StringBuilder) withCallback.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withCallback, new Object[]{
                    "('"
            });
            StringBuilder withScript = (StringBuilder) withOpen.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withOpen, new Object[]{
                    escapeJsString(script)
            });
            StringBuilder withClose = (StringBuilder) withScript.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withScript, new Object[]{
                    "');"
            });
            String uu = (String) withClose.getClass().getMethod("toString", new Class[]{}).invoke(withClose, new Object[]{});
            String mode = currentPage.getPageMode();
            if (!(Boolean) Class.forName("android.text.TextUtils").getMethod("equals", new Class[]{
                    CharSequence.class, CharSequence.class
            }).invoke(null, new Object[]{
                    mode, "N"
            })) {
                WebView wv = containerFragment.getWebView();
                wv.getClass().getMethod("loadUrl", new Class[]{
                        String.class
                }).invoke(wv, new Object[]{
                        uu
                });
            } else {
                if ((Boolean) Class.forName("android.text.TextUtils").getMethod("equals", new Class[]{
                        CharSequence.class, CharSequence.class
                }).invoke(null, new Object[]{
                        callback, "native_submit"
                })) {
                    onBundleEvent(
                            (String) script.getClass().getMethod("replace", new Class[]{
                                    CharSequence.class, CharSequence.class
                            }).invoke(script, new Object[]{
                                    "page=", ""
                            }), null);
                }
            }
            LogHelper.logDebugWithTag(TAG, (uu));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',' || c == ':') {
                out.append(c);
            } else {
                out.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return out.toString();
    }

}
