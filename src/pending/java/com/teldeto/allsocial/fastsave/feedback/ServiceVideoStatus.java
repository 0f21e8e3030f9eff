/*
 * Declares the single feedback call. It takes seven string arguments, each sent under the field
 * name given in its uf.c_2 annotation, targets the relative path "feedback", and returns a c_2
 * wrapping a ModelFeedback.
 */
package com.teldeto.allsocial.fastsave.feedback;

import rf.c_2;

import uf.e_2;
import uf.o_2;

public interface ServiceVideoStatus {
    @e_2
    @o_2("feedback")
    c_2<ModelFeedback> sendfeedback(@uf.c_2("app_name") String app_name,
                                    @uf.c_2("package_name") String package_name,
                                    @uf.c_2("title") String title,
                                    @uf.c_2("description") String description,
                                    @uf.c_2("device_name") String device_name,
                                    @uf.c_2("android_version") String android_version,
                                    @uf.c_2("version") String version);

}
