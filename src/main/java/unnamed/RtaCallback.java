package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;

/** Result of the RTA-target query. */
public interface RtaCallback {
    void onRtaTarget(RtaIsTargetBean data);

    void onRtaError(String message);
}
