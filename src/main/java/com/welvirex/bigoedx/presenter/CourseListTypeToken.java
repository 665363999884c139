/*
 * Subclassing Gson's TypeToken keeps the generic type, so getType() yields
 * ApiResponse<List<Course>> for parsing the course list.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.Course;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CourseListTypeToken extends TypeToken<ApiResponse<List<Course>>> {
    final SubjectPresenter presenter;

    CourseListTypeToken(SubjectPresenter presenter) {
        this.presenter = presenter;
    }
}
