/*
 * Stand-in for the app's server: the face check that CheckFaceActivity reports once it
 * has found a face. The check is kept per user in table "faceChecks"; no image is compared here.
 */
package stubserver;

final class FaceCheckRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("/app/face/code/valid", q -> {
            int uid = q.userId();
            q.st.table("faceChecks").add(Json.obj("userId", uid, "time", State.now()));
            return true;
        });
    }
}
