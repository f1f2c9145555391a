package unnamed;

import com.garrilix.common.bean.WechatBean;

/** Result of binding the WeChat account. */
public interface WechatBindCallback {
    void onSuccess(WechatBean bean);

    void onFail(String errMsg);
}
