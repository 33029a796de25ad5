-- bw_fittings_dimensions_ver_01.sqlite: butt-weld fitting dimensions read by the tee weight
-- calculator. Built by DatabaseHandler on first open.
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
