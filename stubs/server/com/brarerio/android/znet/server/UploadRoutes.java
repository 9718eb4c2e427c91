// Part of the stand-in server (see StandInServer): applib's OssClient.UploadApi (NetConfig.UPLOAD_IMAGE,
// multipart field "file"). An upload is kept and served back at the address answered.
package com.brarerio.android.znet.server;

import java.util.Map;

public class UploadRoutes {

    UploadRoutes(StandInServer server) {
        server.route("code/aliyunUploadPicurls", r -> {
            if (r.files.isEmpty()) return StandInServer.error("上传文件为空");
            Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
            String path = "files/" + PunchInRoutes.newId() + "_" + file.getKey();
            byte[] content = file.getValue();
            server.route(path, get -> content);
            return StandInServer.ok("data", server.url() + path);
        });
    }
}
