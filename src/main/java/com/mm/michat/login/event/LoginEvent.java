/*
 * Event payloads passed between login screens: one carries the chosen sex and the third-party
 * login type, the other a flag telling a screen whether to close.
 */
package com.mm.michat.login.event;

public class LoginEvent {

    /**
     * 选择性别成功
     */
    public static class ChoosesexEvent {
        String sex;
        String thirdlogintype;

        public ChoosesexEvent(String sex, String thirdlogintype) {
            this.sex = sex;
            this.thirdlogintype = thirdlogintype;
        }

        public String getSex() {
            return sex;
        }

        public String getThirdlogintype() {
            return thirdlogintype;
        }
    }

    public static class CloseEvent {
        boolean isClose;

        public CloseEvent(boolean isClose) {
            this.isClose = isClose;
        }

        public boolean getIsClose() {
            return isClose;
        }
    }
}
