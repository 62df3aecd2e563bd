/* Plain stand-in for the SMSSDK SMS verification service (not served by any registry): the called members only, no network. */
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
