package com.elvavex.zrlpa.function.live.model;

import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;

/**
 * Reply of /app/index/live/recommend/{resourceId}: the products recommended with a live lesson,
 * the same answer that SearchLivePushResponseEntity reads (its DataEntity is this bean's).
 */
public class SearchPushCourseClassBean extends SearchLivePushResponseEntity {
}
