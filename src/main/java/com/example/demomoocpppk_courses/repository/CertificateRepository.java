/*
 * Spring Data repository whose count methods are derived from their names, each counting rows
 * whose field equals the argument.
 */
package com.example.demomoocpppk_courses.repository;

import java.time.LocalDate;

import org.springframework.data.jpa.repository.JpaRepository;

import com.example.demomoocpppk_courses.models.Certificate;

public interface CertificateRepository extends JpaRepository<Certificate, Long> {
    long countByTanggal(LocalDate tanggal);

    long countByTahun(Integer tahun);
}
