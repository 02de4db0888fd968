/*
 * Issues a certificate by filling in server-side fields on the incoming entity and saving it.
 */
package com.example.demomoocpppk_courses.services.certificate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.example.demomoocpppk_courses.models.Certificate;
import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.repository.CertificateRepository;
import com.example.demomoocpppk_courses.utils.GeneralUtils;

@Service
public class CertificateService {

    @Autowired
    private CertificateRepository certificateRepository;
    @Autowired
    private GeneralUtils generalUtils;

    /**
     * Any username, nomor or tanggal the request carried is overwritten, and other fields such as
     * tahun are saved as sent. The saved entity becomes the payload of a 200 Success response.
     */
    public Response add_certificate(String username, String nomor, Certificate request) {
        request.setUsername(username);
        request.setNomor(nomor);
        request.setTanggal(generalUtils.default_date());
        return new Response(200, "Success", certificateRepository.save(request));
    }
}
