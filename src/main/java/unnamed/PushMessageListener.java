/*
 * Passes a received NumericRecord's priority to the PushConfigManager singleton, but only when the
 * record has one set.
 */
package unnamed;

class PushMessageListener extends com.xiaomi.push.service.u1f3.u2d58 {
    final PushConfigManager manager;

    PushMessageListener(PushConfigManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void a(RecordMessages.NumericRecord xTypeBean) {
        if (xTypeBean.hasPriority()) {
            PushConfigManager.getInstance().updatePriority(xTypeBean.getPriority());
        }
    }
}
