/*
 * Shared constants: the preferences file name, its keys, and the icons and labels of the
 * personal-centre menu.
 */
package com.pellavia.mfexam.constant;

import com.pellavia.mfexam.R;

public class Constant {
    // SharedPreferences
    public static final String SP_NAME = "mfexam";
    public static final String USER_KEY = "user_key";
    public static final String BOOK_KEY = "book_key";
    public static final String BOOK_ID_KEY = "book_id_key";
    public static final String FIRST_KEY = "first_key";

    /**
     * 个人中心菜单：现金账户、学习进度、已购书籍、直播教学、分享、意见反馈、关于我们、设置
     */
    public static class PersonalMenuResources {
        /**
         * ICONS and ICONNAMES are parallel arrays where index i is the same menu entry, so both
         * must keep eight entries in the order the comment lists.
         */
        public static final int[] ICONS = {
                android.R.drawable.ic_menu_agenda,
                android.R.drawable.ic_menu_recent_history,
                android.R.drawable.ic_menu_gallery,
                android.R.drawable.ic_media_play,
                android.R.drawable.ic_menu_share,
                android.R.drawable.ic_menu_edit,
                android.R.drawable.ic_menu_info_details,
                android.R.drawable.ic_menu_preferences};
        public static final int[] ICONNAMES = {
                R.string.item1, R.string.item2, R.string.item3, R.string.item4,
                R.string.item5, R.string.item6, R.string.item7, R.string.item8};
    }
}
