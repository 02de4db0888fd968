/*
 * Answers count queries for certificates by day or by year, wrapping each repository count in a
 * JumlahCertificate.
 */
package com.example.demomoocpppk_courses.services.jumlahcertificate;

import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.example.demomoocpppk_courses.models.JumlahCertificate;
import com.example.demomoocpppk_courses.repository.CertificateRepository;

@Service
public class JumlahCertificateService {

    @Autowired
    private CertificateRepository certificateRepository;

    public JumlahCertificate findByTotalNumberPerHari(LocalDate tanggal) {
        // The repository's long count is cast to int; only rows whose tanggal equals the argument
        // are counted, so a row from yesterday is left out.
        return new JumlahCertificate((int) certificateRepository.countByTanggal(tanggal));
    }

    public JumlahCertificate findByTotalNumberPerTahun(Integer tahun) {
        return new JumlahCertificate((int) certificateRepository.countByTahun(tahun));
    }
}
