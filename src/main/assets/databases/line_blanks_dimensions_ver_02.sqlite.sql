-- line_blanks_dimensions_ver_02.sqlite: ASME B16.48 line blanks for raised face flanges, by class and size.
-- Built by DatabaseHandler on first open. Each size has two rows, inch first and mm second (ORDER BY units).
-- Figures written without access to the published tables; check them against ASME B16.48.

-- Spectacle blind (figure-8): centre to centre A (the flange bolt circle), outside diameter B, thickness t
CREATE TABLE spbspectacle_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, a TEXT, b TEXT, t TEXT);
INSERT INTO spbspectacle_dbtable VALUES (1, '2', '50', '150', 'inch', '4.75', '4.12', '0.25');
INSERT INTO spbspectacle_dbtable VALUES (2, '2', '50', '150', 'mm', '120.7', '105', '6.4');
INSERT INTO spbspectacle_dbtable VALUES (3, '4', '100', '150', 'inch', '7.50', '6.88', '0.38');
INSERT INTO spbspectacle_dbtable VALUES (4, '4', '100', '150', 'mm', '190.5', '175', '9.7');
INSERT INTO spbspectacle_dbtable VALUES (5, '2', '50', '300', 'inch', '5.00', '4.38', '0.38');
INSERT INTO spbspectacle_dbtable VALUES (6, '2', '50', '300', 'mm', '127.0', '111', '9.7');
INSERT INTO spbspectacle_dbtable VALUES (7, '4', '100', '300', 'inch', '7.88', '7.12', '0.50');
INSERT INTO spbspectacle_dbtable VALUES (8, '4', '100', '300', 'mm', '200.0', '181', '12.7');

-- Paddle blank and spacer: outside diameter B, thickness t
CREATE TABLE spbpaddle_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, b TEXT, t TEXT);
INSERT INTO spbpaddle_dbtable VALUES (1, '2', '50', '150', 'inch', '4.12', '0.25');
INSERT INTO spbpaddle_dbtable VALUES (2, '2', '50', '150', 'mm', '105', '6.4');
INSERT INTO spbpaddle_dbtable VALUES (3, '4', '100', '150', 'inch', '6.88', '0.38');
INSERT INTO spbpaddle_dbtable VALUES (4, '4', '100', '150', 'mm', '175', '9.7');
INSERT INTO spbpaddle_dbtable VALUES (5, '2', '50', '300', 'inch', '4.38', '0.38');
INSERT INTO spbpaddle_dbtable VALUES (6, '2', '50', '300', 'mm', '111', '9.7');
INSERT INTO spbpaddle_dbtable VALUES (7, '4', '100', '300', 'inch', '7.12', '0.50');
INSERT INTO spbpaddle_dbtable VALUES (8, '4', '100', '300', 'mm', '181', '12.7');
