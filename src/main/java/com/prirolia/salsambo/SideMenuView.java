/*
 * Draws the nine-row side menu as a list and reports which row was tapped to one listener. The
 * constructor inflates the layout, fills the list from parallel label and icon arrays and hooks up
 * the click handler. That handler forwards the row position to whatever listener was set last.
 * MainActivity's listener turns the position into a page change or an SMS, email or call action.
 */
package com.prirolia.salsambo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class SideMenuView extends LinearLayout {

    //============================================================
    // Listener
    //============================================================

    public interface SideMenuListener {
        /**
         * pos is the zero-based row, 0 to 8, in the order the labels are added in initUI.
         */
        void onMenuClicked(int pos);
    }

    //============================================================
    // SET GET
    //============================================================
    private SideMenuListener mListener;

    public void setListener(SideMenuListener listener) {
        this.mListener = listener;
    }

    public SideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate views from XML
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_sidemenu, null);
        addView(rootView);
        initUI(context, rootView);
    }

    private void initUI(Context context, ViewGroup view) {
        ArrayList<String> mMenuList;
        Integer[] imageId;
        mMenuList = new ArrayList<>();
        mMenuList.add("CANCUN FEST");
        mMenuList.add("LESSON");
        mMenuList.add("LATIN NIGHTS");
        mMenuList.add("GET ON THE LIST");
        mMenuList.add("TEXT");
        mMenuList.add("FACEBOOK");
        mMenuList.add("EMAIL");
        mMenuList.add("CALL");
        mMenuList.add("INFO");
        // Icons match labels by index, with nine of each; adding a row means adding to both arrays
        // and handling the new position in the listener.
        imageId = new Integer[]{R.drawable.ico_tabbar_radio, R.drawable.ico_tabbar_rss, R.drawable.ico_tabbar_record, R.drawable.ico_tabbar_glbal, R.drawable.ico_tabbar_sms, R.drawable.ico_tabbar_facebook, R.drawable.ico_tabbar_email, R.drawable.ico_tabbar_iphone, R.drawable.ico_tabbar_info};
        ListView mLVMenu = view.findViewById(R.id.lvMenu);
        SideMenuAdapter mMenuAdapter = new SideMenuAdapter(context, mMenuList, imageId);
        mLVMenu.setAdapter(mMenuAdapter);
        mLVMenu.setOnItemClickListener(mLVMenuItemClickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initUI attaches it.
     */
    private AdapterView.OnItemClickListener mLVMenuItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // Taps made before setListener is called are dropped.
            if (mListener != null)
                mListener.onMenuClicked(pos);
        }
    };
}
