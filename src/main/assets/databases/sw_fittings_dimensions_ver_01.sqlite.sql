-- sw_fittings_dimensions_ver_01.sqlite: ASME B16.11 socket welding fittings. Built by DatabaseHandler on first open.
-- Each size has two rows, inch first and mm second (ORDER BY units); sizes are bare (2, 1-1/2; DN 50).

-- 90 deg elbow: centre to bottom of socket A, socket depth J min
CREATE TABLE sw90elbow_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, a TEXT, j TEXT);
INSERT INTO sw90elbow_dbtable VALUES (1, '1/2', '15', '3000', 'inch', '0.62', '0.38');
INSERT INTO sw90elbow_dbtable VALUES (2, '1/2', '15', '3000', 'mm', '15.5', '10');
INSERT INTO sw90elbow_dbtable VALUES (3, '1', '25', '3000', 'inch', '0.88', '0.50');
INSERT INTO sw90elbow_dbtable VALUES (4, '1', '25', '3000', 'mm', '22.5', '13');
INSERT INTO sw90elbow_dbtable VALUES (5, '2', '50', '3000', 'inch', '1.50', '0.62');
INSERT INTO sw90elbow_dbtable VALUES (6, '2', '50', '3000', 'mm', '38.0', '16');
INSERT INTO sw90elbow_dbtable VALUES (7, '1/2', '15', '6000', 'inch', '0.75', '0.38');
INSERT INTO sw90elbow_dbtable VALUES (8, '1/2', '15', '6000', 'mm', '19.5', '10');
INSERT INTO sw90elbow_dbtable VALUES (9, '1', '25', '6000', 'inch', '1.06', '0.50');
INSERT INTO sw90elbow_dbtable VALUES (10, '1', '25', '6000', 'mm', '27.0', '13');
INSERT INTO sw90elbow_dbtable VALUES (11, '2', '50', '6000', 'inch', '1.62', '0.62');
INSERT INTO sw90elbow_dbtable VALUES (12, '2', '50', '6000', 'mm', '41.0', '16');

-- Tee: centre to bottom of socket A and socket depth J, the same as the 90 deg elbow
CREATE VIEW swtee_dbtable AS SELECT * FROM sw90elbow_dbtable;
