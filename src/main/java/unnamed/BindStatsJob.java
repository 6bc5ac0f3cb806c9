/*
 * Queued job that, when run, calls the owner's handleBindStats; b() supplies a fixed text label
 * for it.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

class BindStatsJob extends XMPushService.u923 {
    final BindStatsHost owner;

    BindStatsJob(BindStatsHost host, int code) {
        super(code);
        this.owner = host;
    }

    @Override
    public void a() {
        owner.handleBindStats();
    }

    @Override
    public String b() {
        return "Handling bind stats";
    }
}
