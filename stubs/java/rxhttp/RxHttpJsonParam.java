// Stand-in for RxHttp: a POST whose body is one JSON object.
package rxhttp;

import rxhttp.wrapper.param.Param;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    public RxHttpJsonParam(Param param) {
        super(param);
    }

    /** Adds the members of a JSON object text to the body. */
    public RxHttpJsonParam addAll(String jsonObject) {
        param.addAll(jsonObject);
        return this;
    }
}
