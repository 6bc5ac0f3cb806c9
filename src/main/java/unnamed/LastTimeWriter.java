/*
 * Settings task that, when writeTime runs, stores the current time in milliseconds under key in
 * the owner's preferences and commits the edit; finish only defers to the base task.
 */
package unnamed;

class LastTimeWriter extends SettingsStore.Task {

    final SettingsStore owner;
    final String key;

    LastTimeWriter(SettingsStore owner, SettingsStore.Listener delegate, String key) {
        super(delegate);
        this.owner = owner;
        this.key = key;
    }

    @Override
    void writeTime() {
        owner.preferences.edit().putLong(key, System.currentTimeMillis()).commit();
    }

    @Override
    void finish() {
        super.finish();
    }
}
