/*
 * Fluent holder for one VideoInfo2 request; the private constructor leaves newBuilder as the only
 * way to create one, and withRequest returns this so calls can be chained.
 */
package unnamed;

public final class ParamsBuilder extends BaseBuilder {

    private VideoInfo2 request;

    public static ParamsBuilder newBuilder() {
        return new ParamsBuilder();
    }

    private ParamsBuilder() {
    }

    public VideoInfo2 getRequest() {
        return request;
    }

    public ParamsBuilder withRequest(VideoInfo2 request) {
        this.request = request;
        return this;
    }
}
