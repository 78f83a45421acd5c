/*
 * Nested value classes describe changes around trends: following a user, choosing images for a new
 * trend, and refreshing after one is posted. Each stores its constructor arguments and exposes
 * them through getters.
 */
package com.mm.michat.personal.event;

import com.mm.michat.personal.entity.AddTrendsGridBean;

import java.util.List;

/**
 * 动态状态行为
 */

public class TrendEvent {
    public static class followEvent {
        String userId;
        boolean isFollow;

        public followEvent(String userId, boolean isFollow) {
            this.userId = userId;
            this.isFollow = isFollow;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * 添加动态页面选择图片状态
     **/
    public static class PhoSelectEvent {
        List<AddTrendsGridBean> datas;

        public PhoSelectEvent(List<AddTrendsGridBean> datas) {
            // The caller's list is stored as is, not copied, so later changes to that list show
            // through getSelectPho.
            this.datas = datas;
        }

        public List<AddTrendsGridBean> getSelectPho() {
            return datas;
        }
    }

    /**
     * 发布动态之后很新拉取动态，定位到最顶
     **/
    public static class addTrendEvent {
        boolean isRefresh;

        public addTrendEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        public boolean getIsRefresh() {
            return isRefresh;
        }
    }
}
