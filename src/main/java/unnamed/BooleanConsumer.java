/*
 * Defines a callback that takes a primitive boolean. Its helper andThen returns a consumer that
 * passes each value to before and then to after.
 */
package unnamed;

/**
 * Boolean 接口
 */
public interface BooleanConsumer {

    void accept(boolean value);
    class BooleanConsumers{
        private BooleanConsumers(){

        }

        public static BooleanConsumer andThen(final BooleanConsumer before, final BooleanConsumer after){
            return new BooleanConsumer() {
                @Override
                public void accept(boolean value) {
                    before.accept(value);
                    after.accept(value);
                }
            };
        }
    }
}
