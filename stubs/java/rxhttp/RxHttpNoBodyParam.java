// Stand-in for RxHttp: a request without a body (GET).
package rxhttp;

import rxhttp.wrapper.param.Param;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(Param param) {
        super(param);
    }
}
