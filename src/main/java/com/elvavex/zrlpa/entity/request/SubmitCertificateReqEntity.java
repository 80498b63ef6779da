package com.elvavex.zrlpa.entity.request;

import java.util.List;

/**
 * Body of /app/user/study/certificate/apply: the course class and the uploaded certificate images.
 */
public class SubmitCertificateReqEntity {
    private int courseClassId;
    private List<String> certificate;

    public void setCourseClassId(int courseClassId) { this.courseClassId = courseClassId; }
    public void setCertificate(List<String> certificate) { this.certificate = certificate; }
}
