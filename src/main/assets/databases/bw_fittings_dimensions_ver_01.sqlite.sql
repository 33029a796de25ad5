-- bw_fittings_dimensions_ver_01.sqlite: ASME B16.9 butt weld fittings. Built by DatabaseHandler on first open.
-- Each size has two rows, inch first and mm second (ORDER BY units); sizes are bare (2, 1-1/2; DN 50).

-- ASME B16.9 90 deg long radius elbow: OD at bevel, centre to end A
CREATE TABLE bw90lrelbow_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, units TEXT, od TEXT, a TEXT);
INSERT INTO bw90lrelbow_dbtable VALUES (1, '1', '25', 'inch', '1.32', '1.50');
INSERT INTO bw90lrelbow_dbtable VALUES (2, '1', '25', 'mm', '33.4', '38');
INSERT INTO bw90lrelbow_dbtable VALUES (3, '2', '50', 'inch', '2.38', '3.00');
INSERT INTO bw90lrelbow_dbtable VALUES (4, '2', '50', 'mm', '60.3', '76');
INSERT INTO bw90lrelbow_dbtable VALUES (5, '4', '100', 'inch', '4.50', '6.00');
INSERT INTO bw90lrelbow_dbtable VALUES (6, '4', '100', 'mm', '114.3', '152');
INSERT INTO bw90lrelbow_dbtable VALUES (7, '6', '150', 'inch', '6.62', '9.00');
INSERT INTO bw90lrelbow_dbtable VALUES (8, '6', '150', 'mm', '168.3', '229');

-- ASME B16.9 45 deg long radius elbow: OD at bevel, centre to end B
CREATE TABLE bw45lrelbow_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, units TEXT, od TEXT, b TEXT);
INSERT INTO bw45lrelbow_dbtable VALUES (1, '1', '25', 'inch', '1.32', '0.88');
INSERT INTO bw45lrelbow_dbtable VALUES (2, '1', '25', 'mm', '33.4', '22');
INSERT INTO bw45lrelbow_dbtable VALUES (3, '2', '50', 'inch', '2.38', '1.38');
INSERT INTO bw45lrelbow_dbtable VALUES (4, '2', '50', 'mm', '60.3', '35');
INSERT INTO bw45lrelbow_dbtable VALUES (5, '4', '100', 'inch', '4.50', '2.50');
INSERT INTO bw45lrelbow_dbtable VALUES (6, '4', '100', 'mm', '114.3', '64');
INSERT INTO bw45lrelbow_dbtable VALUES (7, '6', '150', 'inch', '6.62', '3.75');
INSERT INTO bw45lrelbow_dbtable VALUES (8, '6', '150', 'mm', '168.3', '95');

-- ASME B16.9 90 deg short radius elbow: OD at bevel, centre to end A
CREATE TABLE bw90srelbow_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, units TEXT, od TEXT, a TEXT);
INSERT INTO bw90srelbow_dbtable VALUES (1, '1', '25', 'inch', '1.32', '1.00');
INSERT INTO bw90srelbow_dbtable VALUES (2, '1', '25', 'mm', '33.4', '25');
INSERT INTO bw90srelbow_dbtable VALUES (3, '2', '50', 'inch', '2.38', '2.00');
INSERT INTO bw90srelbow_dbtable VALUES (4, '2', '50', 'mm', '60.3', '51');
INSERT INTO bw90srelbow_dbtable VALUES (5, '4', '100', 'inch', '4.50', '4.00');
INSERT INTO bw90srelbow_dbtable VALUES (6, '4', '100', 'mm', '114.3', '102');
INSERT INTO bw90srelbow_dbtable VALUES (7, '6', '150', 'inch', '6.62', '6.00');
INSERT INTO bw90srelbow_dbtable VALUES (8, '6', '150', 'mm', '168.3', '152');

-- ASME B16.9 straight tee: OD at bevel, centre to end of run C, centre to end of outlet M
CREATE TABLE bwequaltee_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, units TEXT, od TEXT, c TEXT, m TEXT);
INSERT INTO bwequaltee_dbtable VALUES (1, '1', '25', 'inch', '1.32', '1.50', '1.50');
INSERT INTO bwequaltee_dbtable VALUES (2, '1', '25', 'mm', '33.4', '38', '38');
INSERT INTO bwequaltee_dbtable VALUES (3, '2', '50', 'inch', '2.38', '2.50', '2.50');
INSERT INTO bwequaltee_dbtable VALUES (4, '2', '50', 'mm', '60.3', '64', '64');
INSERT INTO bwequaltee_dbtable VALUES (5, '4', '100', 'inch', '4.50', '4.12', '4.12');
INSERT INTO bwequaltee_dbtable VALUES (6, '4', '100', 'mm', '114.3', '105', '105');
INSERT INTO bwequaltee_dbtable VALUES (7, '6', '150', 'inch', '6.62', '5.62', '5.62');
INSERT INTO bwequaltee_dbtable VALUES (8, '6', '150', 'mm', '168.3', '143', '143');

-- ASME B16.9 reducing outlet tee: run OD, outlet OD, centre to end of run C, centre to end of outlet M
CREATE TABLE bwreducingtee_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, npd2 TEXT, dn2 TEXT, units TEXT, od1 TEXT, od2 TEXT, c TEXT, m TEXT);
INSERT INTO bwreducingtee_dbtable VALUES (1, '2', '50', '1', '25', 'inch', '2.38', '1.32', '2.50', '2.00');
INSERT INTO bwreducingtee_dbtable VALUES (2, '2', '50', '1', '25', 'mm', '60.3', '33.4', '64', '51');
INSERT INTO bwreducingtee_dbtable VALUES (3, '2', '50', '1-1/2', '40', 'inch', '2.38', '1.90', '2.50', '2.25');
INSERT INTO bwreducingtee_dbtable VALUES (4, '2', '50', '1-1/2', '40', 'mm', '60.3', '48.3', '64', '57');
INSERT INTO bwreducingtee_dbtable VALUES (5, '4', '100', '2', '50', 'inch', '4.50', '2.38', '4.12', '3.50');
INSERT INTO bwreducingtee_dbtable VALUES (6, '4', '100', '2', '50', 'mm', '114.3', '60.3', '105', '89');
INSERT INTO bwreducingtee_dbtable VALUES (7, '4', '100', '3', '80', 'inch', '4.50', '3.50', '4.12', '3.88');
INSERT INTO bwreducingtee_dbtable VALUES (8, '4', '100', '3', '80', 'mm', '114.3', '88.9', '105', '98');
INSERT INTO bwreducingtee_dbtable VALUES (9, '6', '150', '3', '80', 'inch', '6.62', '3.50', '5.62', '5.00');
INSERT INTO bwreducingtee_dbtable VALUES (10, '6', '150', '3', '80', 'mm', '168.3', '88.9', '143', '127');
INSERT INTO bwreducingtee_dbtable VALUES (11, '6', '150', '4', '100', 'inch', '6.62', '4.50', '5.62', '5.12');
INSERT INTO bwreducingtee_dbtable VALUES (12, '6', '150', '4', '100', 'mm', '168.3', '114.3', '143', '130');

-- ASME B16.9 concentric reducer: large end OD, small end OD, end to end H
CREATE TABLE bwconreducer_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, npd2 TEXT, dn2 TEXT, units TEXT, od1 TEXT, od2 TEXT, h TEXT);
INSERT INTO bwconreducer_dbtable VALUES (1, '2', '50', '1', '25', 'inch', '2.38', '1.32', '3.00');
INSERT INTO bwconreducer_dbtable VALUES (2, '2', '50', '1', '25', 'mm', '60.3', '33.4', '76');
INSERT INTO bwconreducer_dbtable VALUES (3, '2', '50', '1-1/2', '40', 'inch', '2.38', '1.90', '3.00');
INSERT INTO bwconreducer_dbtable VALUES (4, '2', '50', '1-1/2', '40', 'mm', '60.3', '48.3', '76');
INSERT INTO bwconreducer_dbtable VALUES (5, '4', '100', '2', '50', 'inch', '4.50', '2.38', '4.00');
INSERT INTO bwconreducer_dbtable VALUES (6, '4', '100', '2', '50', 'mm', '114.3', '60.3', '102');
INSERT INTO bwconreducer_dbtable VALUES (7, '4', '100', '3', '80', 'inch', '4.50', '3.50', '4.00');
INSERT INTO bwconreducer_dbtable VALUES (8, '4', '100', '3', '80', 'mm', '114.3', '88.9', '102');
INSERT INTO bwconreducer_dbtable VALUES (9, '6', '150', '3', '80', 'inch', '6.62', '3.50', '5.50');
INSERT INTO bwconreducer_dbtable VALUES (10, '6', '150', '3', '80', 'mm', '168.3', '88.9', '140');
INSERT INTO bwconreducer_dbtable VALUES (11, '6', '150', '4', '100', 'inch', '6.62', '4.50', '5.50');
INSERT INTO bwconreducer_dbtable VALUES (12, '6', '150', '4', '100', 'mm', '168.3', '114.3', '140');

-- ASME B16.9 cap: OD at bevel, length E, length E1 for walls above the limiting thickness
CREATE TABLE bwcap_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, units TEXT, od TEXT, e TEXT, e1 TEXT);
INSERT INTO bwcap_dbtable VALUES (1, '1', '25', 'inch', '1.32', '1.50', '1.50');
INSERT INTO bwcap_dbtable VALUES (2, '1', '25', 'mm', '33.4', '38', '38');
INSERT INTO bwcap_dbtable VALUES (3, '2', '50', 'inch', '2.38', '1.50', '1.75');
INSERT INTO bwcap_dbtable VALUES (4, '2', '50', 'mm', '60.3', '38', '44');
INSERT INTO bwcap_dbtable VALUES (5, '4', '100', 'inch', '4.50', '2.50', '3.00');
INSERT INTO bwcap_dbtable VALUES (6, '4', '100', 'mm', '114.3', '64', '76');
INSERT INTO bwcap_dbtable VALUES (7, '6', '150', 'inch', '6.62', '3.50', '4.00');
INSERT INTO bwcap_dbtable VALUES (8, '6', '150', 'mm', '168.3', '89', '102');


-- Read by the tee weight calculator:
-- ASME B16.9 reducing outlet tees: npd1 run size, npd2 outlet size (inch texts as in the
-- calculator's size list), C centre-to-end of run and M centre-to-end of outlet, in mm.
CREATE TABLE bwrtc_dbtable (_id INTEGER PRIMARY KEY, npd1 TEXT NOT NULL, npd2 TEXT NOT NULL, C REAL NOT NULL, M REAL NOT NULL);
INSERT INTO bwrtc_dbtable (npd1, npd2, C, M) VALUES
('1', '3/4', 38, 38),
('1', '1/2', 38, 38),
('1-1/2', '1', 57, 57),
('1-1/2', '3/4', 57, 57),
('2', '1-1/2', 64, 60),
('2', '1-1/4', 64, 57),
('2', '1', 64, 51),
('2', '3/4', 64, 44),
('3', '2', 86, 76),
('3', '1-1/2', 86, 73),
('4', '3', 105, 98),
('4', '2', 105, 89),
('4', '1-1/2', 105, 86),
('6', '4', 143, 130),
('6', '3', 143, 124),
('8', '6', 178, 168),
('8', '4', 178, 156),
('10', '8', 216, 203),
('10', '6', 216, 194),
('12', '10', 254, 241),
('12', '8', 254, 229),
('12', '6', 254, 219);
