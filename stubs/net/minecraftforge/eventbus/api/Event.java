// Stands in for Forge.
package net.minecraftforge.eventbus.api;

public interface Event {
    default boolean isCanceled() {
        return false;
    }

    /** An event that a listener may cancel. */
    abstract class Cancelable implements Event {
        private boolean canceled;

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }
    }
}
