package com.melralor.subjects

import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.test.AppHarness

/** Ana's subjects (Cálculo in Ingeniería, Arte in Diseño, Química of another student), their people and her record. */
fun subjectsData(extra: String = "") = homeData(""""subjects": [
  {"id": "1", "subjectContext": {"mooSubjectToken": "s-cal", "name": "Cálculo", "displayCode": "MAT101", "style": "s", "modality": "Presencial",
    "programContext": {"mooProgramToken": "p-ing", "name": "Ingeniería", "term": "2026-1"}}, "moreInfo": [{"key": "Horario", "value": "Lunes 8:00"}],
   "professorList": [], "integrations": [], "users": ["u-1"]},
  {"id": "2", "subjectContext": {"mooSubjectToken": "s-art", "name": "Arte", "displayCode": "ART1", "style": "s", "modality": "En línea",
    "programContext": {"mooProgramToken": "p-dis", "name": "Diseño", "term": "2026-2"}}, "moreInfo": [], "professorList": [], "integrations": []},
  {"id": "3", "subjectContext": {"mooSubjectToken": "s-qui", "name": "Química", "displayCode": "QUI1", "style": "s", "modality": "Presencial",
    "programContext": {"mooProgramToken": "p-ing", "name": "Ingeniería", "term": "2026-1"}}, "moreInfo": [], "professorList": [], "integrations": [], "users": ["u-9"]}],
  "participants": {"s-cal": [
   {"userToken": "p-1", "name": "Profa Ruiz", "profile": "PROFESSOR", "profileDisplay": "Titular", "email": "ruiz@example.org", "isMainProfessor": true},
   {"userToken": "p-2", "name": "Profe Soto", "profile": "PROFESSOR", "profileDisplay": "Adjunto", "email": "soto@example.org"},
   {"userToken": "a-1", "name": "Ana Student", "profile": "STUDENT", "email": "ana@example.org"},
   {"userToken": "a-2", "name": "Bruno Díaz", "profile": "STUDENT", "email": "bruno@example.org"},
   {"userToken": "a-3", "name": "Carla Gómez", "profile": "STUDENT", "email": "carla@example.org"}],
   "s-art": [{"userToken": "p-3", "name": "Profe Vega", "profile": "PROFESSOR", "email": "vega@example.org", "isMainProfessor": true}]}$extra""")

/** Signs Ana in and opens [label] from the drawer menu, waiting for [text]. */
fun AppHarness.openFromMenu(label: String, text: String) = signInHome().openMenuEntry(label, text)
