/*
 * Shows a fixed-width drop-down menu with refresh, open-in-browser and share items and relays
 * their taps to one SettingsActionListener. The constructor sizes the window and inflates the menu
 * layout. Each item's click handler reads settingsListener at tap time, so setBtnClickListener may
 * be called before or after the window is shown. After the listener call, every tap is also
 * reported to the analytics auto-track helper. Showing and dismissing swallow exceptions, and the
 * share item can be hidden and shown again.
 */
package com.obraren.business.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.base.utils.DensityUtils;
import com.obraren.business.R;

public class SettingsPopupWindow extends PopupWindow {
    public long popupStamp;

    private ViewGroup contentView;
    private SettingsActionListener settingsListener;
    private View shareView;

    public SettingsPopupWindow(Context context) {
        // Width is 160 dp converted to pixels; height follows the inflated content.
        super(DensityUtils.dip2px(160.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the window take key input, including Back.
        setFocusable(true);
        setOutsideTouchable(false);
        // An empty drawable still gives the window a background, which older platform versions
        // require before a popup reacts to Back and outside touches for dismissal.
        setBackgroundDrawable(new BitmapDrawable());

        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null root, so the root element's layout_width and layout_height are not
        // applied. The sizes passed to the window's constructor apply instead.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.bussiness_pop_setting_layout, null);
        setContentView(contentView);


        // With no listener set, a tap on refresh is only tracked. The browser and share items
        // follow the same pattern.
        contentView.findViewById(R.id.business_pop_setting_item_refresh).setOnClickListener(new View.OnClickListener() {
            public long stamp;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (settingsListener != null) {
                    settingsListener.onFresh();
                }
                // Tracking runs last, so if the listener throws, this call is skipped.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            public void handleTitle(String param) {
            }

            public void handleNote(String param) {
            }

            public void handleKey(String param) {
            }

            public void handleHint(String param) {
            }

            public void handleSource(String param) {
            }

            public void test03(String param) {
            }

            public void handleMessage(String param) {
            }

            public void handleText(String param) {
            }

            public void handleValue(String param) {
            }

            public void handleLabel(String param) {
            }

            public void handleTag(String param) {
            }
        });
        contentView.findViewById(R.id.business_pop_setting_item_open_browser).setOnClickListener(new View.OnClickListener() {
            public long stamp;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (settingsListener != null) {
                    settingsListener.onOpenBrowser();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            public void consumeValue(String param) {
            }

            public void consumeHint(String param) {
            }

            public void consumeNote(String param) {
            }

            public void consumeTitle(String param) {
            }

            public void consumeMessage(String param) {
            }

            public void consumeKey(String param) {
            }

            public void consumeLabel(String param) {
            }

            public void consumeTag(String param) {
            }

            public void consumeText(String param) {
            }

            public void test03(String param) {
            }

            public void consumeSource(String param) {
            }
        });
        // The share item is kept in a field because hideShare and showShare change its visibility
        // later.
        shareView = contentView.findViewById(R.id.business_pop_setting_item_open_share);
        shareView.setOnClickListener(new View.OnClickListener() {
            public long stamp;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (settingsListener != null) {
                    settingsListener.onShare();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            public void absorbValue(String param) {
            }

            public void absorbKey(String param) {
            }

            public void absorbSource(String param) {
            }

            public void test03(String param) {
            }

            public void absorbText(String param) {
            }

            public void absorbLabel(String param) {
            }

            public void absorbHint(String param) {
            }

            public void absorbTag(String param) {
            }

            public void absorbNote(String param) {
            }

            public void absorbTitle(String param) {
            }

            public void absorbMessage(String param) {
            }
        });

    }

    public void hideShare() {
        ViewUtils.hideView(shareView);
    }

    public void showShare() {
        // Makes the share item visible again after hideShare.
        shareView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Any exception while attaching the window is printed and swallowed, and the popup is then
        // not shown.
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Exceptions here are also swallowed, so dismissing a window that can no longer be
            // removed does not crash the caller.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns every item into a tracking-only tap.
     */
    public void setBtnClickListener(SettingsActionListener listener) {
        settingsListener = listener;
    }

    /**
     * Receives the three menu actions; all three abstract methods must be implemented.
     */
    public interface SettingsActionListener {
        long stamp = 0;

        void onFresh();

        void onOpenBrowser();

        void onShare();

        default void offerNote(String param) {
        }

        default void offerKey(String param) {
        }

        default void offerLabel(String param) {
        }

        default void offerText(String param) {
        }

        default void offerTag(String param) {
        }

        default void offerSource(String param) {
        }

        default void offerValue(String param) {
        }

        default void offerHint(String param) {
        }

        default void test03(String param) {
        }

        default void offerMessage(String param) {
        }

        default void offerTitle(String param) {
        }
    }

    public void test03(String param) {
    }

    public void takeLabel(String param) {
    }

    public void takeSource(String param) {
    }

    public void takeTitle(String param) {
    }

    public void takeValue(String param) {
    }

    public void takeText(String param) {
    }

    public void takeHint(String param) {
    }

    public void takeKey(String param) {
    }

    public void takeMessage(String param) {
    }

    public void takeNote(String param) {
    }

    public void takeTag(String param) {
    }
}
